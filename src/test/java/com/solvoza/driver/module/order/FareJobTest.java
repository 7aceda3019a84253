package com.solvoza.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.solvoza.driver.R;
import com.solvoza.driver.module.order.detail.OrderDetailActivity;
import com.solvoza.driver.module.order.price.PriceCheckActivity;

import org.junit.Test;

public class FareJobTest extends OrderTestCase {

    /** Arrival leads to the fare list; whole-yuan fees are added and the slide confirms them on the backend. */
    @Test
    public void slideConfirmsFare() throws Exception {
        loggedIn();
        String uuid = tripAt(400);
        OrderDetailActivity detail = detail(uuid);
        PriceCheckActivity check = next(detail, PriceCheckActivity.class);
        RecyclerView items = check.findViewById(R.id.recycler_view);
        waitFor(() -> items.getAdapter().getItemCount() >= 3);
        double base = backend.order(uuid).getDoubleValue("totalFare");
        ((EditText) check.findViewById(R.id.et_highspeed)).setText("10");
        ((EditText) check.findViewById(R.id.et_parking)).setText("5");
        assertEquals(String.format("%.1f元", base + 15), ((TextView) check.findViewById(R.id.tv_price)).getText().toString());
        slide(check.findViewById(R.id.slide_view));
        waitFor(check::isFinishing);
        JSONObject o = backend.order(uuid);
        assertEquals(3, o.getIntValue("mainStatus"));
        assertEquals(10, o.getIntValue("highwayFare"));
        assertEquals(5, o.getIntValue("roadBridgeFare"));
        assertEquals(base + 15, o.getDoubleValue("totalFare"), 0.001);
        assertTrue(!detail.isFinishing());
    }

    static void slide(View slideView) {
        View fg = slideView.findViewById(R.id.foreground);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 1}, {MotionEvent.ACTION_MOVE, 2000}, {MotionEvent.ACTION_UP, 2000}}) {
            MotionEvent m = MotionEvent.obtain(t, t, e[0], e[1], 1, 0);
            fg.dispatchTouchEvent(m);
            m.recycle();
        }
    }
}

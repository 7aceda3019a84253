/*
 * Drives the driver app's fare screens end to end under Robolectric against the backend that
 * OrderTestCase supplies. Each test logs in and reaches a fare screen, either from an order detail
 * or by starting it directly. It then edits or taps views and waits for the activity to finish
 * before reading the order back from the backend as JSON. Fare sums are checked twice, once in the
 * screen's total label and once in the stored order. slide() at the bottom supplies the drag
 * gesture that confirms the fee screen.
 */
package com.solvoza.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.solvoza.driver.R;
import com.solvoza.driver.module.order.detail.OrderDetailActivity;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.module.order.price.PriceCheckActivity;
import com.solvoza.driver.module.order.price.PriceDetailActivity;
import com.solvoza.driver.module.order.price.PriceInputActivity;
import com.solvoza.driver.module.web.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class FareJobTest extends OrderTestCase {

    /** Arrival leads to the fare list; whole-yuan fees are added and the slide confirms them on the backend. */
    @Test
    public void slideConfirmsFare() throws Exception {
        loggedIn();
        // tripAt(400) gives a new order uuid, and every later backend lookup and screen in this
        // test is keyed on it.
        String uuid = tripAt(400);
        OrderDetailActivity detail = detail(uuid);
        PriceCheckActivity check = next(detail, PriceCheckActivity.class);
        RecyclerView items = check.findViewById(R.id.recycler_view);
        // The fee list loads asynchronously, so the test waits for at least three rows before it
        // reads totalFare as the base for the sums below.
        waitFor(() -> items.getAdapter().getItemCount() >= 3);
        double base = backend.order(uuid).getDoubleValue("totalFare");
        ((EditText) check.findViewById(R.id.et_highspeed)).setText("10");
        ((EditText) check.findViewById(R.id.et_parking)).setText("5");
        // The label is the base plus both fees, shown with one decimal. For example, a base of
        // 30.0 gives 30.0 + 10 + 5 = 45.0, shown as "45.0元".
        assertEquals(String.format("%.1f元", base + 15), ((TextView) check.findViewById(R.id.tv_price)).getText().toString());
        // The drag runs from x=1 to x=2000 on the slide's knob, well past its end, and that is
        // what submits the fees.
        slide(check.findViewById(R.id.slide_view));
        // The order is read back only after the check screen is finishing, so the assertions see
        // what the submission stored.
        waitFor(check::isFinishing);
        JSONObject o = backend.order(uuid);
        assertEquals(3, o.getIntValue("mainStatus"));
        assertEquals(10, o.getIntValue("highwayFare"));
        assertEquals(5, o.getIntValue("roadBridgeFare"));
        // The stored total must equal the base plus 15 within 0.001, so the fees are added to the
        // fare and do not replace it.
        assertEquals(base + 15, o.getDoubleValue("totalFare"), 0.001);
        // The slide closes only the check screen; the detail under it stays open, unlike the
        // timeout path in the next test.
        assertTrue(!detail.isFinishing());
    }

    /** The rules page (refused without a rule), the error dialog's call, and the confirmation after ten minutes. */
    @Test
    public void fareCheckRulesErrorCallAndTimeout() throws Exception {
        loggedIn();
        String uuid = tripAt(400);
        OrderDetailActivity detail = detail(uuid);
        PriceCheckActivity check = next(detail, PriceCheckActivity.class);
        check.findViewById(R.id.tv_rule).performClick();
        // With rules present, the tap starts WebActivity with a url that ends in the rules page
        // path and this order's uuid.
        Intent web = shadowOf(check).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/h5/driver/priceRules.yueyue?appid=driver&orderUuid=" + uuid));
        // After empty price rules are saved through the app component's repository, the same tap
        // starts nothing and shows a toast instead.
        Application.getAppComponent().cofigRepository().savePriceRules("");
        check.findViewById(R.id.tv_rule).performClick();
        assertNull(shadowOf(check).getNextStartedActivity());
        assertEquals("未获取到计价规则", ShadowToast.getTextOfLatestToast());

        // The error link opens a confirm dialog. Confirming it dials the contact number from
        // resources, and that intent is read from the application, not from the check activity.
        check.findViewById(R.id.tv_error).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + app().getString(R.string.contact_phone), call.getDataString());

        ((EditText) check.findViewById(R.id.et_other)).setText("8");
        // Running the main looper forward ten minutes reaches the screen's automatic confirmation,
        // which carries the other fee of 8 typed just before. Unlike the slide, this path also
        // finishes the detail screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        waitFor(() -> check.isFinishing() && detail.isFinishing());
        assertEquals(3, backend.order(uuid).getIntValue("mainStatus"));
        assertEquals(8, backend.order(uuid).getIntValue("otherFare"));
    }

    /** The price of a paid order opens its cost items from the backend and the rules page. */
    @Test
    public void priceDetailShowsCostItems() throws Exception {
        loggedIn();
        OrderDetailActivity detail = detail("ord-paid");
        detail.findViewById(R.id.tv_price).performClick();
        PriceDetailActivity price = next(detail, PriceDetailActivity.class);
        RecyclerView items = price.findViewById(R.id.recycler_view);
        // The paid order's cost items come from the backend as exactly three rows.
        waitFor(() -> items.getAdapter().getItemCount() == 3);
        assertEquals("38.52元", ((TextView) price.findViewById(R.id.tv_price)).getText().toString());
        // Measuring and laying out at 1000 by 2000 makes the RecyclerView create its row views,
        // which getChildAt(0) needs.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 2000);
        assertEquals("起步价", ((TextView) items.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString());
        price.findViewById(R.id.tv_rule).performClick();
        assertTrue(shadowOf(price).getNextStartedActivity().getStringExtra("url").contains("priceRules.yueyue"));
    }

    /** Taxi fare entry: a fare of 0 is refused, a fare is sent; then cash is confirmed. */
    @Test
    public void fareEntryAndCash() throws Exception {
        loggedIn();
        String uuid = tripAt(400);
        // The input screen is started straight from home with a null third argument, and next()
        // takes it from home's started intents.
        PriceInputActivity.actionStart(home, uuid, null);
        PriceInputActivity input = next(home, PriceInputActivity.class);
        EditText fare = input.findViewById(R.id.et_price);
        fare.setText("0");
        input.findViewById(R.id.tv_check).performClick();
        // A fare of 0 is refused with a toast, and the screen stays open for the retry with 50.
        assertEquals("金额必需大于0", ShadowToast.getTextOfLatestToast());
        fare.setText("50");
        input.findViewById(R.id.tv_check).performClick();
        waitFor(input::isFinishing);
        assertEquals(3, backend.order(uuid).getIntValue("mainStatus"));
        // The typed 50 becomes the order's whole total, not an addition as on the fee screen.
        assertEquals(50, backend.order(uuid).getDoubleValue("totalFare"), 0.001);

        // Started again for the same order after mainStatus 3, the screen offers the cash button.
        // Confirming its dialog moves the order to mainStatus 4 with payType cash.
        PriceInputActivity.actionStart(home, uuid, null);
        PriceInputActivity cash = next(home, PriceInputActivity.class);
        cash.findViewById(R.id.tv_received_cash).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        waitFor(cash::isFinishing);
        assertEquals(4, backend.order(uuid).getIntValue("mainStatus"));
        assertEquals("cash", backend.order(uuid).getString("payType"));
    }

    /**
     * All three events share one timestamp and go straight to the foreground view inside
     * slideView: the press at x=1, then the move and release at x=2000. Each MotionEvent is
     * recycled after dispatch because obtain() takes it from a pool.
     */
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

/*
 * Checks two order-listening features against the test backend. The first is the order settings
 * screen, whose slide switch and two time pickers must be saved on the driver record and shown
 * again when the screen is reopened. The second is the grab pool, reached from the home screen's
 * count, through a list row, to the order popup. tap() and pickTime() drive the custom widgets
 * with raw touch events and dialog wheels. text() reads a select view's first child, and pickTime
 * uses it to return the value it set.
 */
package com.solvoza.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.solvoza.driver.R;
import com.solvoza.driver.module.order.pool.PoolActivity;
import com.solvoza.driver.module.order.popup.OrderPopupActivity;
import com.solvoza.driver.module.order.setting.OrderSettingActivity;
import com.solvoza.driver.util.Navigate;
import com.solvoza.driver.util.TimeUtils;
import com.solvoza.driver.widget.slide.SlideSwitch;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class ListeningPoolJobTest extends OrderTestCase {

    /** Appointments only, with a departure window: saved to the backend and shown again on the next opening. */
    @Test
    public void listeningSettingsSavedAndKept() {
        loggedIn();
        Navigate.openOrderSetting(home);
        OrderSettingActivity setting = next(home, OrderSettingActivity.class);
        SlideSwitch remind = setting.findViewById(R.id.ss_config2);
        // Slot 1 of the switch is what stores remindType 3 on the driver and shows the departure
        // window fields used next.
        tap(remind, 1);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.layout_tag).getVisibility());
        // Start takes hour slot 1 and end takes slot 3, both on the second date. The returned
        // label strings are what the backend must store unchanged.
        String start = pickTime(setting.findViewById(R.id.sv_start), 1);
        String end = pickTime(setting.findViewById(R.id.sv_end), 3);
        setting.findViewById(R.id.tv_complete).performClick();
        waitFor(setting::isFinishing);
        JSONObject d = backend.driver(PHONE);
        assertEquals(3, d.getIntValue("remindType"));
        assertEquals(start, d.getString("appointTimeStart"));
        assertEquals(end, d.getString("appointTimeEnd"));

        Navigate.openOrderSetting(home);
        OrderSettingActivity again = next(home, OrderSettingActivity.class);
        // The reopened screen restores the switch from the saved setting, seen through the
        // selected flag of slot 1 in viewList.
        assertTrue(((SlideSwitch) again.findViewById(R.id.ss_config2)).viewList.get(1).isSelected());
        assertEquals(start, text(again.findViewById(R.id.sv_start)));
        assertEquals(end, text(again.findViewById(R.id.sv_end)));
    }

    /** The home grab count opens the area's grabbable orders; one is grabbed from its popup. */
    @Test
    public void poolListsAndGrabs() {
        loggedIn();
        TextView count = home.findViewById(R.id.tv_order_pool);
        // The pool count appears only after the home screen has loaded it, so the test waits for
        // it to become visible before reading its text.
        waitFor(() -> count.getVisibility() == View.VISIBLE);
        assertTrue(count.getText().toString().contains("1"));
        count.performClick();
        PoolActivity pool = next(home, PoolActivity.class);
        RecyclerView list = pool.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        OrderActionsJobTest.laidOut(list, 0).performClick();
        OrderPopupActivity popup = next(pool, OrderPopupActivity.class);
        TextView grab = popup.findViewById(R.id.tv_grab);
        TextView start = popup.findViewById(R.id.tv_start);
        // The grab is tapped only after the order's start text has loaded and the button is
        // enabled.
        waitFor(() -> start.getText().length() > 0 && grab.isEnabled());
        grab.performClick();
        // The grab is checked on the backend: the order now carries driverUuid drv-1 and status
        // 200.
        waitFor(() -> "drv-1".equals(backend.order("ord-pool").getString("driverUuid")));
        assertEquals(200, backend.orderStatus("ord-pool"));
    }

    private static void tap(SlideSwitch s, int slot) {
        // x is the slot's left edge plus 5 pixels, using integer division. For example, a slide
        // width of 300 with 3 slots and slot 1 gives 300 / 3 * 1 + 5 = 105. The press and release
        // go to the switch's layout, and the looper then runs for one second so posted work is
        // done before the assertions.
        int x = s.getResources().getDimensionPixelSize(R.dimen.slide_width) / s.viewList.size() * slot + 5;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, 5, 0);
            s.layout.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the time wheel of a select view, turns it to the given hour slot and confirms. */
    private static String pickTime(View select, int item) {
        ((ViewGroup) select).getChildAt(0).performClick();
        // In the latest dialog, the date wheel is set to item 1 (the second date) and the time
        // wheel to the requested item, then the dialog is confirmed.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((com.cynemex.view.wheel.hh.WheelView) dialog.findViewById(R.id.wv_date)).setCurrentItem(1);
        ((com.cynemex.view.wheel.hh.WheelView) dialog.findViewById(R.id.wv_time)).setCurrentItem(item);
        dialog.findViewById(R.id.confirm).performClick();
        // The value is read back from the select view's label, not from the wheels, so it matches
        // what the settings screen will submit.
        String value = text(select);
        // after 23:00 the first date is tomorrow, so the second is the day after
        assertTrue(value, value.startsWith(TimeUtils.getCurTime().compareTo("23:00") > 0 ? "后天 " : "明天 "));
        return value;
    }

    /**
     * Assumes the select view's first child is the TextView that holds the chosen value; pickTime
     * clicks that same child to open the wheel.
     */
    private static String text(View select) {
        return ((TextView) ((ViewGroup) select).getChildAt(0)).getText().toString();
    }
}

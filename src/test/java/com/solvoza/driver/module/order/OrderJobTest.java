package com.solvoza.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.iflytek.cloud.Setting;
import com.solvoza.driver.AppTestCase;
import com.solvoza.driver.R;
import com.solvoza.driver.module.main.MainActivity;
import com.solvoza.driver.module.order.detail.OrderDetailActivity;
import com.solvoza.driver.module.order.ongoing.OrderOngoingActivity;
import com.solvoza.driver.module.order.popup.OrderPopupActivity;

import com.solvoza.driver.socket.SocketEvent;
import com.solvoza.driver.socket.SocketService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class OrderJobTest extends AppTestCase {

    private Activity main;

    private void loggedIn() {
        Activity login = login(PHONE, PASSWORD);
        waitFor(() -> {
            Intent i = shadowOf(login).peekNextStartedActivity();
            return i != null && MainActivity.class.getName().equals(i.getComponent().getClassName());
        });
        main = next(login, MainActivity.class);
        // The socket service that the duty tab started, connected as a network change asks.
        Robolectric.buildService(SocketService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        EventBus.getDefault().post(new SocketEvent(1));
        setPosition(39.9042, 116.4074);
        Setting.setShowLog(true);
    }

    /** The popup as the app opens it for a pushed order. */
    private OrderPopupActivity popup(String orderUuid, boolean assign) {
        shadowOf(main).getNextStartedActivity();
        OrderPopupActivity.start(main, orderUuid, assign);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(OrderPopupActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void seconds(int s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    private static boolean spoken(String part) {
        return ShadowLog.getLogsForTag("SpeechSynthesizer").stream().anyMatch(l -> l.msg.contains(part));
    }

    @Test
    public void newOrderPopupShowsCountsDownAndGrabOpensTheTrip() {
        loggedIn();
        String uuid = backend.createOrder(39.9142, 116.4174, "天安门", 39.99, 116.39, "鸟巢", false);
        OrderPopupActivity p = popup(uuid, false);
        waitFor(() -> "天安门".equals(text(p, R.id.tv_start)));
        assertEquals("鸟巢", text(p, R.id.tv_end));
        assertTrue(text(p, R.id.tv_distance), text(p, R.id.tv_distance).contains("公里"));
        assertTrue(spoken("实时订单"));
        seconds(3);
        assertEquals("抢单", text(p, R.id.tv_grab));
        assertTrue(Integer.parseInt(text(p, R.id.tv_time)) <= 15);
        p.findViewById(R.id.tv_grab).performClick();
        waitFor(() -> backend.orderStatus(uuid) == 210 && p.isFinishing());
        assertEquals(OrderOngoingActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }
}

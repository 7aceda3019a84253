package com.solvoza.driver.module.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.solvoza.driver.AppTestCase;
import com.solvoza.driver.R;
import com.solvoza.driver.module.login.LoginActivity;
import com.solvoza.driver.module.order.popup.OrderPopupActivity;
import com.solvoza.driver.module.order.setting.OrderSettingActivity;
import com.solvoza.driver.socket.SocketService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class MainJobTest extends AppTestCase {

    /** Logs in through the app with every permission the main screen asks for; the socket service it starts is built too. */
    private MainActivity main() {
        setPosition(39.9, 116.4);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = login(PHONE, PASSWORD);
        MainActivity main = started(login, MainActivity.class, m -> Robolectric.buildActivity(MainActivity.class, m).setup().get());
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(SocketService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(SocketService.class, service).create().startCommand(0, 1);
        waitFor(() -> backend.online(PHONE));
        setPosition(39.9, 116.4);   // the device's next fix reaches the service's location client
        waitFor(() -> true);
        return main;
    }

    /** Waits until the activity starts one of the given type (skipping others) and hands its intent on. */
    private static <T> T started(Activity from, Class<?> type, java.util.function.Function<Intent, T> then) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return then.apply(found[0]);
    }

    @Test
    public void dutyGoesOnAndOff() {
        ShadowLog.stream = System.out;
        MainActivity main = main();
        TextView on = main.findViewById(R.id.tv_on_duty);
        on.performClick();
        waitFor(() -> backend.located(PHONE) != null && "2".equals(backend.driver(PHONE).getString("isWork")));
        waitFor(() -> on.getText().toString().equals(main.getString(R.string.duty_listening)));

        String order = backend.createOrder(39.91, 116.41, "上车点", 39.95, 116.45, "目的地", false);
        Intent popup = started(main, OrderPopupActivity.class, i -> i);
        assertEquals(order, popup.getStringExtra("ORDER_UUID"));

        main.findViewById(R.id.tv_setting).performClick();
        started(main, OrderSettingActivity.class, i -> i);

        main.findViewById(R.id.tv_off_duty).performClick();
        waitFor(() -> "1".equals(backend.driver(PHONE).getString("isWork")));
        waitFor(() -> on.getText().toString().equals(main.getString(R.string.duty_on)));
    }
}

package com.solvoza.driver.module.order;

import static org.junit.Assert.assertEquals;


import com.alibaba.fastjson.JSON;
import com.solvoza.driver.AppTestCase;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.module.main.MainActivity;
import com.solvoza.driver.module.order.detail.OrderDetailActivity;
import com.solvoza.driver.util.Navigate;
import com.cynemex.network.RetrofitRequestTool;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Logged in through the app, in Beijing; orders brought to a state by the passenger, dispatch and driver calls. */
public abstract class OrderTestCase extends AppTestCase {
    protected MainActivity home;

    /** Logged in through the app's screen, on its main screen once that has loaded the config. */
    protected void loggedIn() {
        setPosition(39.9088, 116.4605);
        home = opened(login(PHONE, PASSWORD), MainActivity.class);
        waitFor(() -> !Application.getAppComponent().cofigRepository().getPriceRules().isEmpty());
    }

    /** A realtime order dispatched to the main driver and driven by him up to the given sub-status (210-400). */
    protected String tripAt(int subStatus) throws Exception {
        String uuid = backend.createOrder(39.9088, 116.4605, "国贸", 39.9966, 116.4807, "望京SOHO", false);
        backend.dispatch(uuid, null);
        String[] steps = {"depart", "geton", "arrive"};
        int[] reached = {220, 300, 400};
        for (int s = 0; s < 3 && reached[s] <= subStatus; s++) {
            driver(steps[s] + ".yueyue", "orderUuid=" + uuid + "&tripDistance=12");
        }
        assertEquals(subStatus, backend.orderStatus(uuid));
        return uuid;
    }

    /** A driver call with the token the app saved at login. */
    protected void driver(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.HOST + "/order/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", RetrofitRequestTool.getToken(Application.getAppComponent().sp()));
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getIntValue("code"));
    }

    /** The order's detail as the order list opens it, once its answer is shown. */
    protected OrderDetailActivity detail(String uuid) {
        Navigate.openOrder(home, uuid, true);
        OrderDetailActivity detail = next(home, OrderDetailActivity.class);
        waitFor(() -> !text(detail, com.solvoza.driver.R.id.tv_status).isEmpty());
        return detail;
    }
}

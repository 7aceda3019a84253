/*
 * Runs order flows from the main screen as a logged-in, on-duty driver under Robolectric. It
 * covers pushed-order popups and their countdown, taking and beginning an order, and the ongoing
 * trip's slide steps and maps. It also covers how the detail screen reacts to pushed cancel, close
 * and reassign events. loggedIn must run first: it stores the main activity in main, starts the
 * socket service by hand and waits until the backend sees the driver online. popup() and detail()
 * open screens the way the app does. seconds() moves the main looper forward for countdowns and
 * timed closes, and spoken(), dialogTitle() and text() read results back.
 */
package com.solvoza.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.cloud.Setting;
import com.solvoza.driver.AppTestCase;
import com.solvoza.driver.R;
import com.solvoza.driver.module.main.MainActivity;
import com.solvoza.driver.module.order.detail.OrderDetailActivity;
import com.solvoza.driver.module.order.ongoing.OrderOngoingActivity;
import com.solvoza.driver.module.order.price.PriceCheckActivity;
import com.solvoza.driver.module.order.price.PriceDetailActivity;
import com.solvoza.driver.util.Navigate;
import com.solvoza.driver.module.order.popup.OrderPopupActivity;

import com.solvoza.driver.socket.SocketEvent;
import com.solvoza.driver.socket.SocketService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNaviView;
import com.solvoza.driver.module.amap.navi.SingleRouteCalculateActivity;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class OrderJobTest extends AppTestCase {

    private Activity main;

    private void loggedIn() {
        // The service intent that the next line reads exists only once MainActivity has been
        // opened, so the login has to come first.
        main = opened(login(PHONE, PASSWORD), MainActivity.class);
        // The socket service that the duty tab started, connected as a network change asks.
        Robolectric.buildService(SocketService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        EventBus.getDefault().post(new SocketEvent(1));
        // Later steps depend on pushes from the backend, so nothing goes on until the backend
        // reports the driver online. Only then is the position set.
        waitFor(() -> backend.online(PHONE));
        setPosition(39.9042, 116.4074);
        // spoken() searches ShadowLog entries tagged SpeechSynthesizer, so logging is switched on
        // here, before any popup opens.
        Setting.setShowLog(true);
    }

    /** The popup as the app opens it for a pushed order. */
    private OrderPopupActivity popup(String orderUuid, boolean assign) {
        // Takes any activity that main has already started off the queue, so the intent read after
        // start() is the popup's own.
        shadowOf(main).getNextStartedActivity();
        OrderPopupActivity.start(main, orderUuid, assign);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The popup is built from that intent and taken by setup() through create, start and
        // resume.
        return Robolectric.buildActivity(OrderPopupActivity.class, intent).setup().get();
    }

    private static void seconds(int s) {
        // Moves the main looper's clock forward by s seconds and runs every delayed task that
        // falls due in that time. This is how countdowns and timed closes are reached without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    private static boolean spoken(String part) {
        // True when any SpeechSynthesizer log line contains part; it depends on the logging
        // switched on in loggedIn.
        return ShadowLog.getLogsForTag("SpeechSynthesizer").stream().anyMatch(l -> l.msg.contains(part));
    }

    /** Drags the slide bar's knob over its whole width. */
    private static void slide(Activity a) {
        View knob = a.findViewById(R.id.foreground);
        // The move and release land at x equal to the slide bar's width after a press at x=1, so
        // the knob crosses the whole bar whatever its laid-out size.
        int w = a.findViewById(R.id.slide_view).getWidth();
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, w, 1, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, w, 1, 0));
    }

    @Test
    public void ongoingTripSlidesToArrivalWithTheTripsMileage() {
        loggedIn();
        String uuid = backend.createOrder(39.9142, 116.4174, "天安门", 39.95, 116.45, "鸟巢", true);
        backend.dispatch(uuid, null);
        // The dispatched appointment's popup: take it, then begin it from the detail.
        OrderPopupActivity p = popup(uuid, true);
        waitFor(() -> "天安门".equals(text(p, R.id.tv_start)));
        // Three seconds pass before the button is read. For an order opened with assign true, it
        // then reads 接单.
        seconds(3);
        assertEquals("接单", text(p, R.id.tv_grab));
        p.findViewById(R.id.tv_grab).performClick();
        OrderDetailActivity detail = opened(p, OrderDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.tv_begin).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_begin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        OrderOngoingActivity trip = opened(detail, OrderOngoingActivity.class);
        waitFor(() -> "到达上车地点".equals(text(trip, R.id.tv_content)));
        assertEquals("天安门", text(trip, R.id.tv_top_start));
        // Back is ignored while the trip is under way, so the screen must stay open.
        trip.onBackPressed();
        assertTrue(!trip.isFinishing());

        slide(trip);
        // Each slide moves the trip one step. The backend status and the step label are awaited
        // together so neither is checked before the other has changed.
        waitFor(() -> backend.orderStatus(uuid) == 220 && "乘客已上车".equals(text(trip, R.id.tv_content)));
        waitFor(() -> text(trip, R.id.tv_price).endsWith("元"));
        slide(trip);
        waitFor(() -> backend.orderStatus(uuid) == 300 && "到达目的地".equals(text(trip, R.id.tv_content)));
        // At status 300 the price label is checked only by its leading digits.
        waitFor(() -> text(trip, R.id.tv_price).startsWith("12"));
        AMap navi = ((AMapNaviView) trip.findViewById(R.id.navi_view)).getMap();
        // The destination's latitude, 39.95, must appear among the navigation map's markers.
        assertTrue(navi.getMapScreenMarkers().stream().anyMatch(m -> m.getPosition().latitude == 39.95));
        // Four moves of 0.01 degrees north, one second apart, take the position from 39.9142 to
        // 39.9542 and give the trip its mileage. Five more seconds pass before the last slide.
        for (int i = 1; i <= 4; i++) {
            setPosition(39.9142 + i * 0.01, 116.4174);
            seconds(1);
        }
        seconds(5);
        slide(trip);
        waitFor(() -> backend.orderStatus(uuid) == 400);
        // The backend's tripDistance must fall within 0.3 of 3.33.
        assertEquals(3.33, backend.order(uuid).getDoubleValue("tripDistance"), 0.3);
        // Status 400 opens the detail, which in turn opens the fare check screen.
        opened(opened(trip, OrderDetailActivity.class), PriceCheckActivity.class);
    }

    /** Clicks the list row that shows the text. */
    private static void clickRow(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText collects the matching views under root and the first is used, so the
        // text must already be on screen or get(0) throws.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    @Test
    public void orderDetailFromTheOrdersTabBeginsAfterGoingOnDuty() {
        loggedIn();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2);
        // Page 2 of the main pager is the orders list. Its rows load asynchronously, so the search
        // is repeated until the order's start text appears.
        waitFor(() -> {
            ArrayList<View> found = new ArrayList<>();
            main.getWindow().getDecorView().findViewsWithText(found, "首都机场T3", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        clickRow(main.getWindow().getDecorView(), "首都机场T3");
        OrderDetailActivity detail = opened(main, OrderDetailActivity.class);
        waitFor(() -> "未开始".equals(text(detail, R.id.tv_status)));
        assertEquals("尾号3333", text(detail, R.id.tv_info));
        assertTrue(text(detail, R.id.tv_order_no).contains("SC2020050003"));
        assertEquals("首都机场T3", text(detail, R.id.tv_start));
        assertEquals("西单", text(detail, R.id.tv_end));
        assertEquals("91.0元", text(detail, R.id.tv_price));
        // For this order, which has not begun, tvTag2 is shown and tvTag3 is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvTag2).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tvTag3).getVisibility());
        AMap map = ((MapView) detail.findViewById(R.id.map_view)).getMap();
        // The map must have at least two markers and a route line before the camera's latitude is
        // checked against the band.
        waitFor(() -> map.getMapScreenMarkers().size() >= 2 && !map.getPolylines().isEmpty());
        double lat = map.getCameraPosition().target.latitude;
        assertTrue(lat > 39.911 && lat < 40.0525);

        // Beginning the order, confirmed in a dialog, opens the trip and also puts the driver on
        // duty. This shows on the backend as isWork "2" and order status 210.
        detail.findViewById(R.id.tv_begin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        opened(detail, OrderOngoingActivity.class);
        assertEquals("2", backend.driver(PHONE).getString("isWork"));
        assertEquals(210, backend.orderStatus("ord-appoint"));
    }

    @Test
    public void tripMapNavigatesReportsWhatIsLeftAndOpensExternalNavigation() {
        loggedIn();
        String uuid = backend.createOrder(39.9142, 116.4174, "天安门", 39.95, 116.45, "鸟巢", false);
        backend.dispatch(uuid, null);
        Navigate.openOrderOngoing(main, uuid);
        OrderOngoingActivity trip = opened(main, OrderOngoingActivity.class);
        waitFor(() -> "到达上车地点".equals(text(trip, R.id.tv_content)));
        setPosition(39.9050, 116.4080);
        // After a position update, the two lower labels show what is left of the trip, one ending
        // in 公里 and the other in 分钟.
        waitFor(() -> text(trip, R.id.tv_left).endsWith("公里") && text(trip, R.id.tv_right).endsWith("分钟"));
        AMap navi = ((AMapNaviView) trip.findViewById(R.id.navi_view)).getMap();
        // The pickup's latitude, 39.9142, must be among the navigation map's markers.
        assertTrue(navi.getMapScreenMarkers().stream().anyMatch(m -> m.getPosition().latitude == 39.9142));

        trip.findViewById(R.id.iv_traffic).performClick();
        trip.findViewById(R.id.iv_location).performClick();
        // After traffic is toggled, the location button centres the camera on the last position
        // set, 39.9050, within 1e-4.
        assertEquals(39.9050, navi.getCameraPosition().target.latitude, 1e-4);
        trip.findViewById(R.id.tv_phone).performClick();
        // The phone button starts a dial intent, read from the trip screen's started activities.
        assertEquals("tel:13900009999", shadowOf(trip).getNextStartedActivity().getData().toString());
        trip.findViewById(R.id.tv_navigate).performClick();
        // Navigation opens the route calculation screen, which must stay open.
        SingleRouteCalculateActivity route = opened(trip, SingleRouteCalculateActivity.class);
        assertTrue(!route.isFinishing());

        // Reassigning the order to another phone number pushes a 订单改派 dialog, and confirming it
        // finishes the trip screen.
        backend.dispatch(uuid, "13800000002");
        waitFor(() -> "订单改派".equals(dialogTitle()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(trip.isFinishing());
    }

    @Test
    public void newOrderPopupShowsCountsDownAndGrabOpensTheTrip() {
        loggedIn();
        String uuid = backend.createOrder(39.9142, 116.4174, "天安门", 39.99, 116.39, "鸟巢", false);
        OrderPopupActivity p = popup(uuid, false);
        waitFor(() -> "天安门".equals(text(p, R.id.tv_start)));
        assertEquals("鸟巢", text(p, R.id.tv_end));
        // The assertion's message is the distance text itself, so a failure shows what was
        // displayed.
        assertTrue(text(p, R.id.tv_distance), text(p, R.id.tv_distance).contains("公里"));
        // The new-order announcement must appear in the speech logs.
        assertTrue(spoken("实时订单"));
        seconds(3);
        // For an order opened without assign, the button reads 抢单, and after three seconds the
        // countdown shows at most 15.
        assertEquals("抢单", text(p, R.id.tv_grab));
        assertTrue(Integer.parseInt(text(p, R.id.tv_time)) <= 15);
        p.findViewById(R.id.tv_grab).performClick();
        // A grab moves the backend order to status 210 and closes the popup. The popup has started
        // the ongoing trip screen, not the detail.
        waitFor(() -> backend.orderStatus(uuid) == 210 && p.isFinishing());
        assertEquals(OrderOngoingActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    private static String dialogTitle() {
        // Reads the title view of the most recently shown dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString();
    }

    private OrderDetailActivity detail(String uuid, int status) {
        // The status argument is passed on to the detail screen; every test here passes 0.
        OrderDetailActivity.start(main, uuid, status);
        return opened(main, OrderDetailActivity.class);
    }

    @Test
    public void popupIgnoreIsRememberedCloseAndTimeoutEndItAPushOrALostGrabInvalidatesIt() throws Exception {
        loggedIn();
        String a = backend.createOrder(39.9142, 116.4174, "天安门", 39.99, 116.39, "鸟巢", false);
        OrderPopupActivity p = popup(a, false);
        waitFor(() -> "天安门".equals(text(p, R.id.tv_start)));
        p.findViewById(R.id.tv_ignore).performClick();
        // Ignore closes the popup at once. Reopening the same order hides the ignore button, and
        // the close button then ends it.
        assertTrue(p.isFinishing());
        OrderPopupActivity again = popup(a, false);
        waitFor(() -> again.findViewById(R.id.tv_ignore).getVisibility() == View.GONE);
        again.findViewById(R.id.img_close).performClick();
        assertTrue(again.isFinishing());

        // The seeded appointment shows its message, a surcharge containing 5, the appointment
        // title, and no ignore button. Taking it opens the detail, not the trip.
        OrderPopupActivity waiting = popup("ord-appoint", true);
        waitFor(() -> "首都机场T3".equals(text(waiting, R.id.tv_start)));
        assertEquals("行李较多", text(waiting, R.id.tv_message));
        assertTrue(text(waiting, R.id.tv_tag_price).contains("5"));
        assertEquals(app().getString(R.string.tag_appintment), text(waiting, R.id.tv_title));
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_ignore).getVisibility());
        seconds(3);
        waiting.findViewById(R.id.tv_grab).performClick();
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());

        OrderPopupActivity timeout = popup(backend.createOrder(39.92, 116.42, "王府井", 39.99, 116.39, "鸟巢", true), false);
        waitFor(() -> "王府井".equals(text(timeout, R.id.tv_start)));
        assertTrue(text(timeout, R.id.tv_title), text(timeout, R.id.tv_title).length() > 0);
        seconds(19);
        // An untouched popup has finished after 19 seconds.
        assertTrue(timeout.isFinishing());

        String b = backend.createOrder(39.92, 116.42, "西直门", 39.99, 116.39, "鸟巢", false);
        backend.dispatch(b, null);
        OrderPopupActivity cancelled = popup(b, true);
        waitFor(() -> "西直门".equals(text(cancelled, R.id.tv_start)));
        backend.cancelOrder(b);
        // A cancel pushed while the popup is open turns it into the 订单失效 panel, and the popup
        // finishes four seconds later.
        waitFor(() -> "订单失效".equals(text(cancelled, R.id.tv_fail_title)));
        seconds(4);
        assertTrue(cancelled.isFinishing());

        String c = backend.createOrder(39.92, 116.42, "东单", 39.99, 116.39, "鸟巢", false);
        OrderPopupActivity lost = popup(c, false);
        waitFor(() -> "东单".equals(text(lost, R.id.tv_start)));
        // Dispatching c to another phone before the grab makes the grab fail with text that names
        // another driver, and the button changes to 关闭.
        backend.dispatch(c, "13800000002");
        seconds(3);
        lost.findViewById(R.id.tv_grab).performClick();
        waitFor(() -> "订单失效".equals(text(lost, R.id.tv_fail_title)) && text(lost, R.id.tv_fail).contains("其他司机"));
        assertEquals("关闭", text(lost, R.id.tv_grab));

        // a grab that fails on the network ends with the countdown
        String d = backend.createOrder(39.92, 116.42, "建国门", 39.99, 116.39, "鸟巢", false);
        OrderPopupActivity offline = popup(d, false);
        waitFor(() -> "建国门".equals(text(offline, R.id.tv_start)));
        seconds(3);
        // With the backend stopped, the grab fails with the network error toast. The popup then
        // stays until its countdown ends: 3 + 16 = 19 seconds in all, as in the timeout case.
        backend.stop();
        offline.findViewById(R.id.tv_grab).performClick();
        waitFor(() -> app().getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        seconds(16);
        assertTrue(offline.isFinishing());
    }

    @Test
    public void detailTagsFollowTheStatusAndPushedCancelCloseReassignShowDialogs() {
        loggedIn();
        OrderDetailActivity unpaid = detail("ord-unpaid", 0);
        waitFor(() -> "未支付".equals(text(unpaid, R.id.tv_status)));
        // The unpaid order's tvTag1 reads 提醒支付, and tapping it raises rushCount on the backend to
        // 1.
        assertEquals("提醒支付", text(unpaid, R.id.tvTag1));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tvTag4).getVisibility());
        unpaid.findViewById(R.id.tvTag1).performClick();
        waitFor(() -> backend.order("ord-unpaid").getIntValue("rushCount") == 1);
        unpaid.findViewById(R.id.tv_price_detail).performClick();
        assertEquals(PriceDetailActivity.class.getName(), shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());

        String uuid = backend.createOrder(39.9142, 116.4174, "天安门", 39.95, 116.45, "鸟巢", false);
        backend.dispatch(uuid, null);
        OrderDetailActivity d = detail(uuid, 0);
        waitFor(() -> "进行中".equals(text(d, R.id.tv_status)));
        // A dispatched order shows 进行中, with a continue button that starts the trip screen.
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_continue).getVisibility());
        d.findViewById(R.id.tv_continue).performClick();
        assertEquals(OrderOngoingActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // A pushed cancel changes the status to 已取消, and a close pushed afterwards brings up the
        // 订单已关闭 dialog.
        backend.cancelOrder(uuid);
        waitFor(() -> "已取消".equals(text(d, R.id.tv_status)));
        backend.closeOrder(uuid);
        waitFor(() -> "订单已关闭".equals(dialogTitle()));

        OrderDetailActivity appoint = detail("ord-appoint", 0);
        waitFor(() -> "未开始".equals(text(appoint, R.id.tv_status)));
        // Reassigning the appointment pushes a dialog whose confirm button finishes the detail.
        // Opening the detail again shows the dialog saying the order has already gone to another
        // driver.
        backend.dispatch("ord-appoint", "13800000002");
        waitFor(() -> "订单改派".equals(dialogTitle()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(appoint.isFinishing());
        detail("ord-appoint", 0);
        waitFor(() -> "该订单已改派给其他司机".equals(dialogTitle()));
    }
}

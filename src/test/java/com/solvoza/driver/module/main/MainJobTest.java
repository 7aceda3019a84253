/*
 * Exercises the main screen after a real login: tabs, permission requests, back presses, the duty
 * panel, order popups, the socket service, the home and mine pages and the update offer. main()
 * logs in and builds the MainActivity the login started. online() also starts the SocketService
 * from the intent main queued and waits until the backend sees the phone online. Every controller
 * built goes into screens and is torn down, along with the service, after each test, so no
 * lifecycle carries over. The view helpers find shown text recursively and tap its nearest
 * clickable ancestor, and started() drains started intents until the wanted screen appears.
 */
package com.solvoza.driver.module.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.lzf.easyfloat.EasyFloat;
import com.solvoza.driver.AppTestCase;
import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.event.OrderEvent;
import com.solvoza.driver.module.login.LoginActivity;
import com.solvoza.driver.module.main.home.HomeFragment;
import com.solvoza.driver.module.main.mine.MineFragment;
import com.solvoza.driver.module.main.mine.evaluation.EvaluationActivity;
import com.solvoza.driver.module.main.mine.help.HelpCenterActivity;
import com.solvoza.driver.module.main.mine.message.MessageActivity;
import com.solvoza.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.solvoza.driver.module.main.mine.setting.SettingActivity;
import com.solvoza.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.solvoza.driver.module.main.mine.wallet.MyWalletActivity;
import com.solvoza.driver.module.order.detail.OrderDetailActivity;
import com.solvoza.driver.module.order.list.OrderListFragment;
import com.solvoza.driver.module.order.ongoing.OrderOngoingActivity;
import com.solvoza.driver.module.order.pool.PoolActivity;
import com.solvoza.driver.module.order.popup.OrderPopupActivity;
import com.solvoza.driver.module.order.setting.OrderSettingActivity;
import com.solvoza.driver.socket.SocketPushContent;
import com.solvoza.driver.socket.SocketService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Collections;

public class MainJobTest extends AppTestCase {
    /**
     * Kept so tests can drive main's lifecycle directly, as covered() and the background step do.
     */
    private ActivityController<MainActivity> mainScreen;
    /**
     * Controllers in the order they were built; closeScreens walks them in that order.
     */
    private final java.util.List<ActivityController<?>> screens = new java.util.ArrayList<>();
    /**
     * Set only by online(); it stays null in tests that stay offline.
     */
    private ServiceController<SocketService> socket;

    /** Logs in through the app and opens the main screen it starts, with or without the permissions that screen asks for. */
    private MainActivity main(boolean granted) {
        // Without these grants, main has to ask for permissions itself when going on duty.
        if (granted) {
            setPosition(39.9, 116.4);
            shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.READ_PHONE_STATE);
        }
        LoginActivity login = login(PHONE, PASSWORD);
        // started() drains login's queued starts, so later checks on login only see newer ones.
        mainScreen = Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup();
        // loginScreen is the field the shared base's login() leaves set; it is closed here
        // together with main.
        screens.add(loginScreen);
        screens.add(mainScreen);
        return mainScreen.get();
    }

    /** The main screen with its duty panel, which starts the socket service; the service logs in on the socket and has a fix. */
    private MainActivity online() {
        MainActivity main = main(true);
        // Going online through main queues the socket service, and that exact intent is used to
        // build it.
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(SocketService.class.getName(), service.getComponent().getClassName());
        // startCommand with flags 0 and start id 1.
        socket = Robolectric.buildService(SocketService.class, service).create().startCommand(0, 1);
        waitFor(() -> backend.online(PHONE));
        setPosition(39.9, 116.4);   // the device's next fix reaches the service's location client
        // Runs the callbacks queued by the new fix before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @After
    public void closeScreens() {
        // The service is destroyed first, and only when a test went online.
        if (socket != null) socket.destroy();
        for (ActivityController<?> c : screens) {
            // Screens the test already destroyed are skipped.
            if (c.get().isDestroyed()) continue;
            // The current state decides which steps are still owed: a resumed screen is paused, a
            // started one stopped, and then each is destroyed.
            Lifecycle.State state = ((LifecycleOwner) c.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) c.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) c.stop();
            c.destroy();
        }
        // Clears the base's field so the next test does not add a stale controller.
        loginScreen = null;
    }

    /** A view of the duty fragment (fl_main_duty also holds the on-duty prompt, whose tv_on_duty comes first). */
    private static View duty(MainActivity main, int id) {
        // Looks inside the fragment hosted in fl_main_duty, so tv_on_duty here is the fragment's
        // own button and not the prompt's.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_main_duty).getView().findViewById(id);
    }

    private static <T extends Fragment> View page(MainActivity main, Class<T> type) {
        // Returns the view of the first fragment of that type, or fails with the type's simple
        // name.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName());
    }

    /** Waits until the activity starts one of the given type (others are skipped) and returns its intent. */
    private static Intent started(Activity from, Class<?> type) {
        // A one-element array so the lambda can hand back the match.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains every queued start on each poll; starts without a component or of another
            // type are dropped, and the last match wins.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The shown TextView with this text under root, or null. */
    private static TextView text(View root, String text) {
        // Matches the exact text and only on a shown view, so hidden copies are ignored.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            // Depth-first over children in order, so the first match in layout order is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the nearest clickable view holding the text. */
    private static void tap(View root, String text) {
        waitFor(() -> text(root, text) != null);
        // The lambda cannot return the view, so it is looked up again; some ancestor below the
        // root must have a click listener for the walk up to end.
        View v = text(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Runs the click's posted work so any started screen is queued before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the page's list to its end and taps the load-more footer. */
    private static void loadMore(View page) {
        RecyclerView list = list(page.findViewById(R.id.x_recycler_view));
        // Scrolling to the last item brings the footer into view, so text() finds it shown.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        tap(page, "上拉加载更多");
    }

    @Test
    public void mainScreenTabsPermissionsBackAndBan() {
        MainActivity bare = main(false);
        ViewPager pager = bare.findViewById(R.id.vp_main);
        // Main opens on page index 1.
        assertEquals(1, pager.getCurrentItem());
        // Without permissions the on-duty prompt covers the panel, and its button asks for
        // location.
        assertEquals(View.VISIBLE, bare.findViewById(R.id.rl_on_duty).getVisibility());
        bare.findViewById(R.id.rl_on_duty).findViewById(R.id.tv_on_duty).performClick();
        // Accepts a location permission in the first slot or fine location anywhere in the
        // request.
        assertTrue(shadowOf(bare).getLastRequestedPermission().requestedPermissions[0].contains("LOCATION")
                || java.util.Arrays.asList(shadowOf(bare).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The first back press only warns, and a second one right after finishes the screen.
        bare.onBackPressed();
        assertFalse(bare.isFinishing());
        bare.onBackPressed();
        assertTrue(bare.isFinishing());

        MainActivity main = online();
        // Online, the prompt is gone and the duty fragment's own on-duty button exists.
        assertEquals(View.GONE, main.findViewById(R.id.rl_on_duty).getVisibility());
        assertNotNull(duty(main, R.id.tv_on_duty));
        main.findViewById(R.id.tab_main).findViewById(R.id.ll_tab_my).performClick();
        // The mine tab is page 0, and the duty panel is hidden there.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals(View.GONE, main.findViewById(R.id.fl_main_duty).getVisibility());
        // Three seconds on the main looper put the earlier presses outside the back-press window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();   // the first press, more than 2 s after the last, only warns
        assertFalse(main.isFinishing());

        // Blocking the account while online pushes a ban dialog; confirming it returns to login
        // and logs the user out.
        backend.block(PHONE);
        waitFor(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的账号已被封禁，请联系客服") != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        started(main, LoginActivity.class);
        assertFalse(Application.getAppComponent().userRepository().isLogin());
    }

    /** A popup covered the main screen and was closed: the duty panel is in front again. */
    private void covered() {
        // A pause and resume, then three seconds of looper time, as a popup closing over main
        // would leave it.
        mainScreen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    @Config(instrumentedPackages = "com.solvoza.driver.socket")   // the socket's clock follows the looper's
    public void dutyGoesOnListensAndGoesOff() {
        MainActivity main = online();
        TextView on = (TextView) duty(main, R.id.tv_on_duty);
        on.performClick();
        // Going on duty is confirmed when the backend has a location for the phone and marks
        // isWork as 2.
        waitFor(() -> backend.located(PHONE) != null && "2".equals(backend.driver(PHONE).getString("isWork")));
        waitFor(() -> on.getText().toString().equals(main.getString(R.string.duty_listening)));

        // A new order near the fix opens the popup with that order's id and no assign flag.
        String order = backend.createOrder(39.91, 116.41, "上车点", 39.95, 116.45, "目的地", false);
        Intent popup = started(main, OrderPopupActivity.class);
        assertEquals(order, popup.getStringExtra(OrderPopupActivity.KEY_ORDER_UUID));
        assertFalse(popup.getBooleanExtra(OrderPopupActivity.KEY_ASSIGN, true));
        covered();

        // an ignored order that comes again opens nothing; another one does
        Application.getAppComponent().orderRepository().ignoringOrder(order);
        // Re-posts the ignored order as a socket push; the next popup must be for the other order,
        // so this push opened nothing.
        EventBus.getDefault().post(new OrderEvent(2000, JSON.parseObject("{\"orderUuid\":\"" + order + "\",\"data\":{\"orderUuid\":\"" + order + "\"}}", SocketPushContent.class)));
        String other = backend.createOrder(39.93, 116.43, "上车点", 39.95, 116.45, "目的地", false);
        assertEquals(other, started(main, OrderPopupActivity.class).getStringExtra(OrderPopupActivity.KEY_ORDER_UUID));
        covered();

        // dispatched to him: the popup for an assigned order
        backend.dispatch(other, null);
        // The dispatch reaches the app as a popup with the assign flag set.
        popup = started(main, OrderPopupActivity.class);
        assertEquals(other, popup.getStringExtra(OrderPopupActivity.KEY_ORDER_UUID));
        assertTrue(popup.getBooleanExtra(OrderPopupActivity.KEY_ASSIGN, false));

        duty(main, R.id.tv_setting).performClick();
        started(main, OrderSettingActivity.class);

        duty(main, R.id.tv_off_duty).performClick();
        // Off duty, the backend has isWork 1 and the button reads on-duty again.
        waitFor(() -> "1".equals(backend.driver(PHONE).getString("isWork")));
        waitFor(() -> on.getText().toString().equals(main.getString(R.string.duty_on)));
        // off duty nothing is uploaded: after 15 s of silence the service sends heartbeats
        waitFor(() -> {
            // Time advances one second per poll so the 15 seconds of silence can pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return backend.heartbeats(PHONE) > 0;
        });
    }

    @Test
    public void socketServiceUploadsAcknowledgesFloatsAndReconnects() {
        MainActivity main = online();
        duty(main, R.id.tv_on_duty).performClick();
        waitFor(() -> backend.located(PHONE) != null && "2".equals(backend.driver(PHONE).getString("isWork")));
        // the notification follows once the app has the server's answer
        waitFor(() -> "听单中，订单马上就来".equals(shadowOf(socket.get()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT)));
        // The first upload's id; a later upload must carry a new id and the moved latitude.
        String first = backend.located(PHONE).getString("locationUuid");
        setPosition(39.905, 116.405);
        // Sixteen seconds of looper time let the service send its next upload with the new fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        waitFor(() -> backend.located(PHONE).getDoubleValue("lat") == 39.905 && !first.equals(backend.located(PHONE).getString("locationUuid")));

        // in the background: the floating icon, and a message push becomes a notification; every push is acknowledged
        ShadowSettings.setCanDrawOverlays(true);
        // With overlays allowed and both screens stopped, the floating icon is expected to show.
        mainScreen.pause().stop();
        loginScreen.pause().stop();
        waitFor(() -> EasyFloat.getFloatView("orderFloat") != null && EasyFloat.isShow("orderFloat"));
        View icon = EasyFloat.getFloatView("orderFloat");   // a tap moves the finger a little
        // Down, a move of a pixel or two and up within 100 ms count as a tap, which brings main
        // back.
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 12, 11, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 12, 11, 0));
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // A cached-importance process makes the app look backgrounded, so a message push becomes a
        // notification.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app().getPackageName(), 1, new String[0]);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        backend.sendMessage(null, "系统通知", "明日限行");
        // An unacked count of 0 means the service acknowledged every push.
        waitFor(() -> backend.unacked(PHONE) == 0 && shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().stream().anyMatch(n -> "明日限行".equals(n.extras.getString(Notification.EXTRA_TITLE))));   // a short message: its content is the title

        // The backend drops the socket, and the service must reconnect on its own as time
        // advances.
        backend.drop(PHONE);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return backend.online(PHONE);
        });
    }

    /**
     * The tall h1600dp screen lets the lists lay out more rows, so text() finds them shown.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void homeShowsWorkAppointmentsPoolMessagesAndNotices() {
        MainActivity main = online();
        View home = page(main, HomeFragment.class);
        // the seed's unpaid order: the home status dialog
        waitFor(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.you_have_the_order_has_been_waiting_for_payment_for_a_long_time)) != null);
        // Dismissing the dialog lets the later taps reach the home page.
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());   // same version: no update offered

        waitFor(() -> text(home, "系统消息") != null && text(home, "提现到账") != null);
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_left)).getText().toString());   // today's paid and unpaid orders
        assertEquals("38.5", ((TextView) home.findViewById(R.id.tv_right)).getText().toString());
        tap(home, "首都机场T3");   // the appointment
        assertEquals("ord-appoint", started(main, OrderDetailActivity.class).getStringExtra("ORDER_UUID"));
        tap(home, "系统消息");
        started(main, MessageDetailsActivity.class);
        tap(home, "提现到账");
        started(main, MyWalletActivity.class);
        // The pool tile's text is built from the string resource with a count of one.
        tap(home, main.getString(R.string.can_grab_orders, 1));
        started(main, PoolActivity.class);

        for (int i = 1; i <= 8; i++) backend.sendMessage(null, "系统通知", "通知" + i);   // 11 messages: two pages
        waitFor(() -> backend.unacked(PHONE) == 0);
        loadMore(home);
        waitFor(() -> text(home, "服务规则更新") != null);   // the oldest, on page 2
        View row = text(home, "服务规则更新");
        while (row.findViewById(R.id.img_delete) == null) row = (View) row.getParent();
        assertTrue(((ImageView) row.findViewById(R.id.img_delete)).getDrawable().getIntrinsicWidth() > 0);   // the layout's art shows
        row.findViewById(R.id.img_delete).performClick();
        // The row disappears and the backend marks the message homeDel.
        waitFor(() -> text(home, "服务规则更新") == null && backend.message("msg-3").getBooleanValue("homeDel"));

        View notice = home.findViewById(R.id.layout_notice);
        // Dropping the socket brings up the socket-failed notice, and the notice layout then hides
        // as time passes.
        backend.drop(PHONE);
        waitFor(() -> text(home, main.getString(R.string.socket_failed)) != null);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return notice.getVisibility() == View.GONE;
        });
        // Disabling both providers brings up the location-failed notice.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(provider, false);
        }
        waitFor(() -> text(home, main.getString(R.string.location_failed)) != null);

        // No active network plus the connectivity broadcast brings up the network notice.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> text(home, main.getString(R.string.network_disconnect)) != null);
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void ordersAndMineTabsAndUpdateOffer() {
        // A versionCode of 999 makes the backend offer an update, so an alert dialog follows the
        // login.
        backend.apk().put("versionCode", 999);
        for (int i = 0; i < 6; i++) backend.dispatch(backend.createOrder(39.91, 116.41, "预约点", 39.95, 116.45, "目的地", true), null);
        String ongoing = backend.createOrder(39.91, 116.41, "进行中", 39.95, 116.45, "目的地", false);
        backend.dispatch(ongoing, null);   // 11 orders: two pages
        MainActivity main = main(true);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        View mine = page(main, MineFragment.class);
        waitFor(() -> text(mine, "张师傅") != null);
        // Two unread messages at first; 98 more take the count past 99, which is shown as 99+.
        assertEquals("2", ((TextView) mine.findViewById(R.id.tv_message_unread_count)).getText().toString());
        for (int i = 0; i < 98; i++) backend.sendMessage(null, "系统通知", "通知" + i);
        // The pause and resume make the mine page reload its counts.
        mainScreen.pause().resume();
        waitFor(() -> "99+".equals(((TextView) mine.findViewById(R.id.tv_message_unread_count)).getText().toString()));
        // rows and screens pair by index, each row opening the screen at the same position; this
        // local screens hides the field of the same name.
        int[] rows = {R.id.rl_my_wallet, R.id.rl_passengers_evaluation, R.id.rl_assess_statistical, R.id.rl_message_center, R.id.rl_helper_center, R.id.rl_setting};
        Class<?>[] screens = {MyWalletActivity.class, EvaluationActivity.class, AssessmentStatisticalActivity.class, MessageActivity.class, HelpCenterActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            started(main, screens[i]);
        }

        View orders = page(main, OrderListFragment.class);
        loadMore(orders);
        waitFor(() -> text(orders, "东直门") != null);   // the oldest, on page 2
        tap(orders, "国贸");   // the unpaid order: its detail
        // The unpaid order opens its detail screen, and the ongoing one opens the ongoing screen.
        assertEquals("ord-unpaid", started(main, OrderDetailActivity.class).getStringExtra("ORDER_UUID"));
        tap(orders, "进行中");
        assertEquals(ongoing, started(main, OrderOngoingActivity.class).getStringExtra("ORDER_UUID"));
    }

    @Test
    public void systemVolumeChangeReachesVolumeSetting() {
        main(false);
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        // Sets half the max volume; the broadcast makes the app store it as a whole percentage,
        // for example 7 of 15 gives 46.
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, audio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM) / 2, 0);
        app().sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        assertEquals(max / 2 * 100 / max, Application.getAppComponent().userRepository().getSystemVolumeSize());
    }
}

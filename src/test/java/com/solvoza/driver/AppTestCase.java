package com.solvoza.driver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.driver.api.ApiConfig;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.module.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stub.server.Backend;

/** Runs the app under Robolectric against the backend stand-in, started for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";
    protected Backend backend;
    /** The login screen of the last login(), to drive its lifecycle. */
    protected static ActivityController<LoginActivity> loginScreen;

    /** Port of the backend stand-in: R.string.host's unless -Dbackend.port gives another (the socket on the next one). */
    @Before
    public void startBackend() throws Exception {
        int port = Integer.getInteger("backend.port", 18080);
        backend = new Backend(port, port + 1);
        backend.start();
        if (port != 18080) {
            AppConfig.HOST = "http://localhost:" + port;
            AppConfig.WS = "ws://localhost:" + (port + 1);
            AppConfig.UPDATE_URL = AppConfig.HOST + "/api/index/apkVersion?id=1";
            ApiConfig.setHost(AppConfig.HOST);
        }
    }

    /**
     * EventBus.getDefault() outlives a test, and its main-thread poster stays stuck on a message
     * that the last test's looper never ran: each test starts with a fresh bus.
     */
    @Before
    public void freshEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The activity that the given one started last, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no " + type.getSimpleName() + " started", intent != null
                && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity starts one of the given type, then returns it created and resumed. */
    protected static <T extends Activity> T opened(Activity from, Class<T> type) {
        waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        return next(from, type);
    }

    /** Waits until the activity starts another and returns that one's intent. */
    protected static Intent waitStarted(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The TextView under root that shows the text, or null. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list of an XRecyclerView, found beside its refresh circle. */
    protected static RecyclerView list(ViewGroup refresh) {
        View first = refresh.getChildAt(0);
        return (RecyclerView) (first instanceof RecyclerView ? first : refresh.getChildAt(1));
    }

    /** The row at an adapter position of a list laid out at 1080 x 4000 pixels. */
    protected static View laidOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs in through the app's own login screen; returns it once the answer has been handled. */
    protected static LoginActivity login(String phone, String password) {
        ActivityController<LoginActivity> controller = loginScreen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkBoxAgree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Grants the location permissions and sets the device position. */
    protected static void setPosition(double lat, double lng) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(location);
    }
}

/*
 * Drives the launch screen through the first-run consent dialog, a refusal, the root warning and
 * the routing of later runs, and then the guide pager. Each launch() builds the activity and idles
 * the main looper one second, after which the screen has either routed or shown a dialog. The
 * route depends on stored flags: on a first run, accepting consent goes to the guide; with
 * IS_NOT_FIRST set it goes to login, or to main after a login; without IS_NOT_FIRST it goes to the
 * guide. The SP store comes from the application component, so values written in one step are read
 * by the next launch.
 */
package com.solvoza.driver.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;
import com.solvoza.driver.AppTestCase;
import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.module.guide.GuideActivity;
import com.solvoza.driver.module.login.LoginActivity;
import com.solvoza.driver.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartTest extends AppTestCase {
    private static LaunchActivity launch() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The splash waits about a second before routing, so the looper is advanced by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return launch;
    }

    private static SP sp() {
        return Application.getAppComponent().sp();
    }

    private static String started(LaunchActivity launch) {
        Intent next = shadowOf(launch).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so a second call returns null unless another
        // start has happened.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunAsksConsentThenOpensTheGuide() {
        AudioManager audio = app().getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, max / 2, 0);
        LaunchActivity launch = launch();
        // The screen stores the volume as a whole percentage; if max were 15, half is 7 and 7 *
        // 100 / 15 gives 46 in integer arithmetic.
        assertEquals(max / 2 * 100 / max, sp().getInt("system_volume_size", -1));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        privacy.findViewById(R.id.tv_sure).performClick();
        // Accepting consent clears the first flag before the guide opens.
        assertFalse(sp().getBoolean("first", true));
        assertEquals(GuideActivity.class.getName(), started(launch));
    }

    @Test
    public void refusedConsentClosesAndAsksAgain() {
        LaunchActivity launch = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(launch.isFinishing());
        assertNull(started(launch));
        // Clears the dialog record so that getLatestDialog below sees only the second launch's
        // dialog.
        ShadowDialog.reset();
        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rootedDeviceWarnsThenLeavesOrGoesOn() {
        // The test-keys build tag marks the device as rooted, so a warning dialog comes before
        // consent.
        ShadowBuild.setTags("test-keys");
        LaunchActivity leave = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_button).performClick();
        assertTrue(leave.isFinishing());
        assertNull(started(leave));

        LaunchActivity goOn = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        // After going on past the warning, the splash second must pass before the consent dialog
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(GuideActivity.class.getName(), started(goOn));
    }

    @Test
    public void laterRunsOpenLoginOrMainByStoredToken() {
        sp().putBoolean("first", false);
        sp().putBoolean("IS_NOT_FIRST", true);
        ActivityController<LaunchActivity> left = Robolectric.buildActivity(LaunchActivity.class).setup();
        left.get().onBackPressed();   // within the splash's second: routes nowhere
        // Destroying the screen before the second is up must cancel the pending route, so nothing
        // starts after the idle.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(started(left.get()));
        assertEquals(LoginActivity.class.getName(), started(launch()));
        LoginActivity login = login(PHONE, PASSWORD);
        assertEquals(MainActivity.class.getName(), waitStarted(login).getComponent().getClassName());
        // Without IS_NOT_FIRST the next launch goes back to the guide even after a login.
        sp().remove("IS_NOT_FIRST");
        assertEquals(GuideActivity.class.getName(), started(launch()));
        sp().putBoolean("IS_NOT_FIRST", true);
        assertEquals(MainActivity.class.getName(), started(launch()));
    }

    @Test
    public void guideEndsInLoginAndMarksNotFirst() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // There are three guide pages, and the start button stays hidden until the last one.
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(guide.findViewById(R.id.tv_start).isShown());
        // Jumping straight to index 2 without smooth scrolling shows the start button.
        pager.setCurrentItem(2, false);
        guide.findViewById(R.id.tv_start).performClick();
        assertTrue(sp().getBoolean("IS_NOT_FIRST"));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        RetrofitRequestTool.saveToken(sp(), "tk");   // with a stored token the guide ends in main
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((ViewPager) again.findViewById(R.id.vp_guide)).setCurrentItem(2, false);
        again.findViewById(R.id.tv_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // In the token case the guide also finishes itself.
        assertTrue(again.isFinishing());
    }
}

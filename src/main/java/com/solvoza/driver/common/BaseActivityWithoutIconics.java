/*
 * Base activity that locks the screen to portrait and applies a status bar in the theme color. In
 * onCreate it also prepares a screen wake lock and an AudioManager for subclasses. bright and
 * cancelBright acquire and release that wake lock, and the volume getters read the system stream.
 */
package com.solvoza.driver.common;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.solvoza.driver.R;
import com.solvoza.driver.common.dagger.AppComponent;
import com.cynemex.base.LibBaseActivity;

public class BaseActivityWithoutIconics extends LibBaseActivity {

    private PowerManager pm;
    private PowerManager.WakeLock wl;
    private AudioManager mAudioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initImmersionBar();
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP keeps the screen on and turns it on when
        // acquired. The app name is used as the lock's tag.
        wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, getResources().getString(R.string.app_name));
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .barColor(R.color.theme_color)
                .statusBarDarkFont(false)
                .init();
    }

    public int getBarColor() {
        return R.color.theme_color;
    }

    /**
     * Acquires with no timeout, so the screen stays on until cancelBright. Wake locks are
     * reference-counted by default, so each bright call needs a matching cancelBright.
     */
    public void bright() {
        try {
            wl.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Releasing a lock that is not held throws a RuntimeException, which is caught and printed
     * here.
     */
    public void cancelBright() {
        try {
            wl.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSystemVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
    }

    public int getMaxSystemVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);

    }

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

}

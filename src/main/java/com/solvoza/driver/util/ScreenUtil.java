/*
 * Static checks over Android system services: whether the keyguard is locked, whether this app's
 * process is in the foreground and whether a service class is running, plus a call that briefly
 * turns the screen on. Each method looks up its service from the given context and keeps no state.
 */
package com.solvoza.driver.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import java.util.List;

/**
 * 屏幕与应用前后台状态
 */
public class ScreenUtil {

    /**
     * 是否锁屏
     */
    public static boolean isLockScreenOn(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    /**
     * 应用是否在后台：本进程不是前台进程
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null process list is treated as background, and so is a list that lacks this package's
        // process.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND counts as in front; a merely visible process counts
                // as background.
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /**
     * 点亮屏幕，10秒后释放
     */
    @SuppressWarnings("deprecation")
    public static void acquireScreen(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // An interactive screen is already on, so no wake lock is taken.
        if (powerManager == null || powerManager.isInteractive()) {
            return;
        }
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "driver:screen");
        // The timed acquire releases the lock by itself after 10000 ms, so nothing keeps a
        // reference to release it.
        wakeLock.acquire(10 * 1000L);
    }

    /**
     * 服务是否在运行
     *
     * @param className 服务的完整类名
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceWorked(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo service : services) {
            // Matches on the full class name alone, whatever package runs the service.
            if (service.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}

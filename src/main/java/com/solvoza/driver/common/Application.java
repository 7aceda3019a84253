/*
 * Sets up app-wide services when the process starts. onCreate fills AppConfig from resources and
 * passes the host and keys to the network layer. It then builds the Dagger AppComponent, which is
 * exposed statically, and calls initConfig. initConfig sets up logging, map exception logging,
 * icon fonts, the local database, the notification channel and the update checker. Last, it
 * registers activity callbacks that post foreground and background events on the default EventBus.
 */
package com.solvoza.driver.common;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.amap.api.maps.ExceptionLogger;
import com.amap.api.maps.MapsInitializer;
import com.solvoza.driver.R;
import com.solvoza.driver.api.ApiConfig;
import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.common.dagger.AppModule;
import com.solvoza.driver.common.dagger.DaggerAppComponent;
import com.solvoza.driver.event.AppVisibilityChangeEvent;
import com.solvoza.driver.util.ApkUpdateParser;
import com.solvoza.driver.util.OKHttpUpdateHttpService;
import com.iflytek.cloud.Setting;
import com.mikepenz.iconics.Iconics;
import com.cynemex.base.BaseApplication;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.Logger;
import com.simple.spiderman.SpiderMan;
import com.socks.library.KLog;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class Application extends BaseApplication {

    /**
     * This is assigned once in onCreate, and getAppComponent returns null if called before that.
     */
    private static AppComponent sAppComponent;

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    /**
     * Holds the activities that are between onStart and onStop. When this list becomes empty, the
     * app has gone to the background.
     */
    private ArrayList<Activity> runingActivities = new ArrayList<>();


    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // This must come first, because the next lines read HOST and YUEYUE_APPKEY, which are
        // empty strings until it runs.
        AppConfig.initConfig(getResources());
        ApiConfig.setHost(AppConfig.HOST);
        RetrofitRequestTool.setKey(AppConfig.REQUEST_KEY);
        RetrofitRequestTool.setAppid(AppConfig.YUEYUE_APPKEY);
        // The component is stored before initConfig, so code started by the setup below can
        // already reach it through getAppComponent.
        sAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        sAppComponent.inject(this);
        initConfig();
    }


    private void initConfig() {
        Logger.setDevelopMode(false);
        Setting.setShowLog(false);
        SpiderMan.init(this);
        initMapCrash();
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new CustomFont());
        Iconics.registerFont(new DriverFont());
        LitePal.initialize(this);
        initNotificationChannel();

        // Update requests use GET and send versionCode and the package name (as appKey) as
        // parameters. Responses are parsed by ApkUpdateParser and the HTTP calls go through
        // OKHttpUpdateHttpService. Auto mode and silent install are off.
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)
                .isGet(true)
                .isAutoMode(false)
                .setIUpdateParser(new ApkUpdateParser())
                .param("versionCode", UpdateUtils.getVersionCode(this))
                .param("appKey", getPackageName())
                .supportSilentInstall(false)
                .setIUpdateHttpService(new OKHttpUpdateHttpService())
                .init(this);
        registerAppLifecycleListeners();
    }

    private void initMapCrash() {
        // Sends map SDK exceptions and download error codes to KLog at error level.
        MapsInitializer.setExceptionLogger(new ExceptionLogger() {
            @Override
            public void onException(Throwable exception) {
                KLog.e("高德地图异常信息onException：" + exception.toString());
            }

            @Override
            public void onDownloaderException(int downErrorCode, int detailCode) {
                KLog.e("高德地图异常信息onDownloaderException：" + downErrorCode + " " + detailCode);
            }
        });
    }

    private void registerAppLifecycleListeners() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // A foreground event is posted on every activity start, including moves between
                // the app's own activities, not only on a return from the background.
                runingActivities.add(activity);
                // 1: app returned to foreground
                EventBus.getDefault().post(new AppVisibilityChangeEvent(AppVisibilityChangeEvent.APP_ENTERED_FOREGROUND));
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // A background event is posted only when the last started activity stops. Example:
                // when activity A opens B, B's onStart adds it (list [A,B]) before A's onStop
                // removes A (list [B]), so no background event is posted.
                runingActivities.remove(activity);
                if (runingActivities.isEmpty()) {
                    // 2: app went to background
                    EventBus.getDefault().post(new AppVisibilityChangeEvent(AppVisibilityChangeEvent.APP_ENTERED_BACKGROUND));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * NotificationChannel exists only from API 26 (O). On older versions, the manager and the
     * channel id are still looked up, but no channel is created.
     */
    private void initNotificationChannel() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = this.getString(R.string.channel_id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = this.getString(R.string.channel_name);
            String description = this.getString(R.string.channel_description);
            NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, channelName,
                            NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(description);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
}

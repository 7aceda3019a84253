/*
 * Stores the application context in a static field on startup, so code without its own Context can
 * reach one. It is null until onCreate runs.
 */
package com.cynemex.base;

import android.app.Application;
import android.content.Context;

/**
 * 保存全局 Context，供 ToastUtil 等工具类使用
 */
public class BaseApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}

/*
 * Shows short toasts through one instance created on first use and through BaseApplication's
 * context, which must already be set.
 */
package com.cynemex.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cynemex.base.BaseApplication;

/**
 * 全局 Toast，使用 BaseApplication 的 Context，任何线程调用都在主线程显示
 */
public class ToastUtil {

    private static ToastUtil sInstance;

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ToastUtil();
        }
        return sInstance;
    }

    public void toast(String message) {
        // When called off the main thread, the method posts itself to the main looper and runs
        // again there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> toast(message));
            return;
        }
        Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        toast(BaseApplication.getContext().getString(resId));
    }
}

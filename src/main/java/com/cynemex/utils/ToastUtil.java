package com.cynemex.utils;

import android.widget.Toast;

import com.cynemex.base.BaseApplication;

/**
 * 全局 Toast，使用 BaseApplication 的 Context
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
        Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        toast(BaseApplication.getContext().getString(resId));
    }
}

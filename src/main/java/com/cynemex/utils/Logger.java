/*
 * Debug logging under one tag. It is on by default and turned off with setDevelopMode(false).
 */
package com.cynemex.utils;

import android.util.Log;

/**
 * 日志，仅开发模式下输出
 */
public class Logger {

    private static final String TAG = "Logger";
    private static boolean sDevelopMode = true;

    public static void setDevelopMode(boolean developMode) {
        sDevelopMode = developMode;
    }

    public static void d(String msg) {
        if (sDevelopMode) {
            Log.d(TAG, msg);
        }
    }
}

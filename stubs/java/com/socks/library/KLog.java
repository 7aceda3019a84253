// Replacement of KLog (not served): logs to android.util.Log.
package com.socks.library;

import android.util.Log;

/** Tagged with the calling class; a Throwable is logged with its stack trace. */
public class KLog {

    public static void d(Object msg) {
        Log.d(tag(), text(msg));
    }

    public static void i(Object msg) {
        Log.i(tag(), text(msg));
    }

    public static void e(Object msg) {
        Log.e(tag(), text(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, text(msg));
    }

    private static String text(Object msg) {
        if (msg instanceof Throwable) return Log.getStackTraceString((Throwable) msg);
        return String.valueOf(msg);
    }

    /** The simple name of the class that called KLog. */
    private static String tag() {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            String cls = e.getClassName();
            if (!cls.equals(KLog.class.getName())) {
                String simple = cls.substring(cls.lastIndexOf('.') + 1);
                int inner = simple.indexOf('$');
                return inner > 0 ? simple.substring(0, inner) : simple;
            }
        }
        return "KLog";
    }
}

/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.cynemex.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class DisplayUtil {

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

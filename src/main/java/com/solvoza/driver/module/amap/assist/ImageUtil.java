package com.solvoza.driver.module.amap.assist;

import android.graphics.Bitmap;

/**
 * 地图图标处理
 */
public class ImageUtil {

    /**
     * Returns a copy of the bitmap at the given opacity in percent: 0 is fully transparent, 100
     * keeps the original alpha.
     */
    public static Bitmap getTransparentBitmap(Bitmap sourceImg, int number) {
        int width = sourceImg.getWidth();
        int height = sourceImg.getHeight();
        int[] argb = new int[width * height];
        sourceImg.getPixels(argb, 0, width, 0, 0, width, height);
        int percent = Math.max(0, Math.min(100, number));
        for (int i = 0; i < argb.length; i++) {
            int alpha = (argb[i] >>> 24) * percent / 100;
            argb[i] = (alpha << 24) | (argb[i] & 0x00FFFFFF);
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }
}

// Stand-in of AMap's BitmapDescriptorFactory: wraps marker images.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Both methods ignore their argument, unlike AMap, whose descriptors carry the image.
 */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }
}

// Stand-in of AMap's AMapNaviViewOptions: the look of the navigation view.
package com.amap.api.navi;

import android.graphics.Bitmap;

/** The view applies zoom, tilt and keeping the screen on; the rest is drawing, which does not happen here. */
public class AMapNaviViewOptions {
    int tilt;
    int zoom = 16;
    boolean screenAlwaysBright = true;

    public void setCarBitmap(Bitmap bitmap) {
    }

    public void setFourCornersBitmap(Bitmap bitmap) {
    }

    public void setStartPointBitmap(Bitmap bitmap) {
    }

    public void setEndPointBitmap(Bitmap bitmap) {
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public void setLayoutVisible(boolean visible) {
    }

    public void setAutoDrawRoute(boolean enabled) {
    }

    public void setLaneInfoShow(boolean show) {
    }

    public void setRouteListButtonShow(boolean show) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setTrafficBarEnabled(boolean enabled) {
    }

    public void setScreenAlwaysBright(boolean bright) {
        screenAlwaysBright = bright;
    }

    public void setCameraBubbleShow(boolean show) {
    }

    public void setAutoChangeZoom(boolean enabled) {
    }

    public void setTrafficLine(boolean show) {
    }

    public void setTrafficInfoUpdateEnabled(boolean enabled) {
    }
}

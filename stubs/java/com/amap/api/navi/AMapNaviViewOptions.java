// Stand-in of AMap's AMapNaviViewOptions: the look of the navigation view.
package com.amap.api.navi;

import android.graphics.Bitmap;

/** The view applies zoom, tilt and keeping the screen on. */
public class AMapNaviViewOptions {
    Bitmap carBitmap;
    Bitmap fourCornersBitmap;
    Bitmap startPointBitmap;
    Bitmap endPointBitmap;
    int tilt;
    int zoom = 16;
    boolean layoutVisible = true;
    boolean autoDrawRoute = true;
    boolean laneInfoShow = true;
    boolean routeListButtonShow = true;
    boolean compassEnabled = true;
    boolean trafficBarEnabled = true;
    boolean screenAlwaysBright = true;
    boolean cameraBubbleShow = true;
    boolean autoChangeZoom = true;
    boolean trafficLine = true;
    boolean trafficInfoUpdateEnabled = true;

    public void setCarBitmap(Bitmap bitmap) {
        carBitmap = bitmap;
    }

    public void setFourCornersBitmap(Bitmap bitmap) {
        fourCornersBitmap = bitmap;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        startPointBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        endPointBitmap = bitmap;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public void setAutoDrawRoute(boolean enabled) {
        autoDrawRoute = enabled;
    }

    public void setLaneInfoShow(boolean show) {
        laneInfoShow = show;
    }

    public void setRouteListButtonShow(boolean show) {
        routeListButtonShow = show;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setTrafficBarEnabled(boolean enabled) {
        trafficBarEnabled = enabled;
    }

    public void setScreenAlwaysBright(boolean bright) {
        screenAlwaysBright = bright;
    }

    public void setCameraBubbleShow(boolean show) {
        cameraBubbleShow = show;
    }

    public void setAutoChangeZoom(boolean enabled) {
        autoChangeZoom = enabled;
    }

    public void setTrafficLine(boolean show) {
        trafficLine = show;
    }

    public void setTrafficInfoUpdateEnabled(boolean enabled) {
        trafficInfoUpdateEnabled = enabled;
    }
}

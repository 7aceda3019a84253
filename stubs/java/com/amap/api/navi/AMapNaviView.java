// Stand-in of AMap's AMapNaviView: a plain view holding an AMap.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;

/** Dragging it unlocks the car-following camera. */
public class AMapNaviView extends FrameLayout {
    private final AMap map = new AMap(this);
    private AMapNaviViewOptions options = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;
    private boolean locked = true;
    private boolean laidOut;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public AMapNaviViewOptions getViewOptions() {
        return options;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        this.options = options;
        setKeepScreenOn(options.screenAlwaysBright);
        CameraPosition camera = map.getCameraPosition();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(camera.target, options.zoom, options.tilt, camera.bearing)));
    }

    /** 0: the car's heading up, 1: north up (nothing is drawn here). */
    public void setNaviMode(int mode) {
    }

    /**
     * Does nothing in this stub, while AMap's navigation view shows or hides the traffic line on
     * the route.
     */
    public void setTrafficLine(boolean show) {
    }

    public void recoverLockMode() {
        if (locked) return;
        locked = true;
        if (listener != null) {
            listener.onLockMap(true);
            listener.onNaviMapMode(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && locked) {
            locked = false;
            if (listener != null) {
                listener.onLockMap(false);
                listener.onNaviMapMode(1);
            }
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (laidOut) return;
        laidOut = true;
        map.onViewLaidOut();
        if (listener != null) listener.onNaviViewLoaded();
    }

    /**
     * The lifecycle calls here are empty in this stub, while AMap's view needs them forwarded from
     * its activity to create, resume and pause its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}

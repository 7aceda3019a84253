/*
 * Draws one driving route on an AMap as polylines plus optional markers, and can take them off
 * again. addToMap() walks the DrivePath's steps and converts each step's LatLonPoints to LatLng.
 * In per-step mode every step gets its own polyline; otherwise start, all step points and end are
 * joined into one polyline. Each polyline and marker added is recorded so removeFromMap() can
 * remove and forget them. The setters only affect the next addToMap() call.
 */
package com.solvoza.driver.module.amap.assist;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：把一条 DrivePath 画成折线，可选在每段起点加节点标记
 */
public class DrivingRouteOverlay {

    /**
     * Parsed once when the class loads and used for every polyline in both modes.
     */
    private static final int ROUTE_COLOR = Color.parseColor("#537edc");

    private final AMap mAMap;
    private final DrivePath mDrivePath;
    private final LatLonPoint mStart;
    private final LatLonPoint mEnd;
    private final List<LatLonPoint> mThroughPoints;

    /**
     * Both flags default to true, so markers and per-step lines are drawn unless a setter is
     * called before addToMap().
     */
    private boolean mNodeIconVisible = true;
    private boolean mIsColorfulline = true;

    /**
     * Owned by this overlay; removeFromMap() removes each entry from the map and then empties both
     * lists.
     */
    private final List<Polyline> mPolylines = new ArrayList<>();
    private final List<Marker> mMarkers = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        mAMap = aMap;
        mDrivePath = path;
        mStart = start;
        mEnd = end;
        mThroughPoints = throughPoints;
    }

    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
    }

    /**
     * With colours on, each step is drawn on its own.
     */
    public void setIsColorfulline(boolean colorful) {
        mIsColorfulline = colorful;
    }

    public void addToMap() {
        // A missing path or step list draws nothing and leaves both lists untouched.
        if (mDrivePath == null || mDrivePath.getSteps() == null) return;
        List<LatLng> all = new ArrayList<>();
        // mStart and mEnd must be non-null here, since toLatLng dereferences them even in per-step
        // mode, where they are not drawn.
        all.add(toLatLng(mStart));
        for (DriveStep step : mDrivePath.getSteps()) {
            List<LatLng> points = new ArrayList<>();
            for (LatLonPoint p : step.getPolyline()) {
                points.add(toLatLng(p));
            }
            // A step with no points adds neither a line nor a marker.
            if (points.isEmpty()) continue;
            if (mIsColorfulline) {
                addLine(points, ROUTE_COLOR);
            }
            all.addAll(points);
            if (mNodeIconVisible) {
                // Each step's marker sits on its first point; with three non-empty steps, three
                // step markers are added before any through-point markers.
                mMarkers.add(mAMap.addMarker(new MarkerOptions().position(points.get(0))));
            }
        }
        all.add(toLatLng(mEnd));
        // Single-line mode joins everything, for example steps of 4 and 3 points give one polyline
        // of 1 + 4 + 3 + 1 = 9 points including start and end.
        if (!mIsColorfulline) {
            addLine(all, ROUTE_COLOR);
        }
        // Through-point markers follow the same visibility flag as step markers.
        if (mThroughPoints != null && mNodeIconVisible) {
            for (LatLonPoint p : mThroughPoints) {
                mMarkers.add(mAMap.addMarker(new MarkerOptions().position(toLatLng(p))));
            }
        }
    }

    public void removeFromMap() {
        for (Polyline line : mPolylines) {
            line.remove();
        }
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mPolylines.clear();
        mMarkers.clear();
    }

    private void addLine(List<LatLng> points, int color) {
        // Every line uses the fixed width of 18 and is recorded so it can be removed later.
        mPolylines.add(mAMap.addPolyline(new PolylineOptions().addAll(points).color(color).width(18)));
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}

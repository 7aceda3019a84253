// Stand-in of AMap's SmoothMoveMarker: a marker moved along points.
package com.amap.api.maps.utils.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** With no renderer it jumps to the last point. */
public class SmoothMoveMarker {
    private final AMap map;
    private List<LatLng> points = new ArrayList<>();
    private Marker marker;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    /** The marker's image (not drawn here). */
    public void setDescriptor(BitmapDescriptor descriptor) {
    }

    /** Puts the marker on the first point, adding it to the map the first time. */
    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        if (points.isEmpty()) return;
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(points.get(0)));
        } else {
            marker.setPosition(points.get(0));
        }
    }

    /** The time the move would take; a move here takes none. */
    public void setTotalDuration(int seconds) {
    }

    public void startSmoothMove() {
        if (marker != null && !points.isEmpty()) marker.setPosition(points.get(points.size() - 1));
    }

    public Marker getMarker() {
        return marker;
    }

    public void destroy() {
        if (marker != null) marker.remove();
        marker = null;
    }
}

// Stand-in of AMap's Polyline: a line kept by its map (nothing is drawn).
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final List<Polyline> owner;
    private final List<LatLng> points;

    /** Made by AMap.addPolyline, which passes the list of lines on the map. */
    public Polyline(List<Polyline> owner, List<LatLng> points) {
        this.owner = owner;
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        owner.remove(this);
    }
}

/*
 * Latitude and longitude pair with getters and setters; the empty constructor leaves both at 0 for
 * the setters to fill.
 */
package com.solvoza.driver.data.entity;

/**
 * 可序列化保存的经纬度
 */
public class LatLngPoint {
    private double lat;
    private double lng;

    public LatLngPoint() {
    }

    /**
     * Latitude comes first, then longitude.
     */
    public LatLngPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}

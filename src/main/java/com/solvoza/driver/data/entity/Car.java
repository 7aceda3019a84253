/*
 * Bean for a vehicle marker on the map: an id, a position as lat and lng, an angle, a resId and an
 * info-window flag.
 */
package com.solvoza.driver.data.entity;

/**
 * 地图上的车辆标记
 */
public class Car {
    private String id;
    private double lat;
    private double lng;
    private float angle;
    private int resId;
    private boolean showInfoWindow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * The flag is only read in this class; nothing here sets it, so a new Car reports false.
     */
    public boolean isShowInfoWindow() {
        return showInfoWindow;
    }
}

// Stand-in of AMap's TraceLocation: one recorded point of a trip.
package com.amap.api.trace;

public class TraceLocation {
    private double latitude;
    private double longitude;
    private float bearing;
    private float speed;
    private long time;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Unlike AMap's TraceLocation, this stub has no getter for the bearing it stores.
     */
    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    /** Metres per second. */
    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

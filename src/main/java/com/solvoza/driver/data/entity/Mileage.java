/*
 * Mutable holder linking a mileage value to a LatLngPoint position and an order id. The field
 * latLng is reached through getLatLngPoint and setLatLngPoint. Nothing here computes or checks the
 * mileage.
 */
package com.solvoza.driver.data.entity;

public class Mileage {
    private LatLngPoint latLng;
    private double mileage;
    private String orderUuid;

    public LatLngPoint getLatLngPoint() {
        return latLng;
    }

    public void setLatLngPoint(LatLngPoint latLng) {
        this.latLng = latLng;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
}

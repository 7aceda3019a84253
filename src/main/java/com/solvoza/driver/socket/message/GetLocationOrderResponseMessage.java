/*
 * Reply carrying an order uuid, mileage, latitude and longitude, with plain getters and setters.
 * It passes no type to Message, so the inherited type stays null unless setType is called.
 */
package com.solvoza.driver.socket.message;

import com.solvoza.driver.socket.message.base.Message;

/**
 * The driver's last uploaded position with its order and mileage.
 */
public class GetLocationOrderResponseMessage extends Message {
    private String orderUuid;
    private double mileage;
    /**
     * Unset coordinates read as 0.0, which looks like a real position.
     */
    private double lat;
    private double lng;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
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

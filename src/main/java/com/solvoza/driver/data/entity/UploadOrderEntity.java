/*
 * Holds one location upload for an order in progress: the passenger, distance driven so far,
 * current position, upload time and fix accuracy.
 */
package com.solvoza.driver.data.entity;

import com.amap.api.maps.model.LatLng;

/**
 * 进行中订单随定位上传的里程信息
 */
public class UploadOrderEntity {
    public String passengerUuid;
    public double mileage; //已行驶里程（公里）
    public LatLng currentPoint;
    public long uploadTime;
    public float accuracy;
}

/*
 * A position report typed UPLOAD_LOCATION. It holds coordinates, heading, speed, elevation,
 * accuracy and distance, together with the driver, order and status they belong to. The long
 * constructor fills the values known when a position is sampled. appid, passengerUuid, orderUuid,
 * carLevelType, orderStatus, mileage, accuracy and uploadTime stay at null or 0 until their
 * setters are called. Every getter and setter is plain field access with no checks, so
 * out-of-range or null values pass straight through.
 */
package com.solvoza.driver.socket.message;

import com.solvoza.driver.socket.message.base.Message;
import com.solvoza.driver.socket.message.base.MessageType;

/**
 * 上传位置报文; also sent, as JSON text, in the uploadText of order and duty requests.
 */
public class UploadLocationMessage extends Message {
    /**
     * Neither constructor sets this; it stays null until setAppid is called.
     */
    private String appid;
    private String locationUuid;
    private String driverUuid;
    private String passengerUuid;
    private String orderUuid;
    private int driverType;
    /**
     * Set only through setCarLevelType, unlike driverType, which the long constructor fills.
     */
    private int carLevelType;
    /**
     * bizStatus and orderStatus are separate ints; only bizStatus is filled by the long
     * constructor.
     */
    private int bizStatus;
    private int orderStatus;
    private String positionType;
    private String areaCode;
    private double lat;
    private double lng;
    private double distance;
    /**
     * Separate from distance: no constructor sets mileage, and it stays 0.0 until setMileage is
     * called.
     */
    private double mileage;
    private float angle;
    private float speed;
    private double elevation;
    private float accuracy;
    /**
     * Both constructors leave this at 0; it stays 0 until setUploadTime is called.
     */
    private long uploadTime;

    /**
     * Sets only the type, for when every value goes in through setters; all other fields start at
     * null or 0.
     */
    public UploadLocationMessage() {
        super(MessageType.UPLOAD_LOCATION);
    }

    /**
     * Parameter order differs from field order: distance comes before lat and lng, and areaCode
     * and bizStatus come after elevation. With three adjacent doubles and several String
     * parameters, a swapped argument still compiles and mislabels a value, for example lat passed
     * where distance goes.
     */
    public UploadLocationMessage(String locationUuid, String driverUuid, int driverType, double distance,
                                 double lat, double lng, float angle, float speed, double elevation,
                                 String areaCode, int bizStatus, String positionType) {
        super(MessageType.UPLOAD_LOCATION);
        this.locationUuid = locationUuid;
        this.driverUuid = driverUuid;
        this.driverType = driverType;
        this.distance = distance;
        this.lat = lat;
        this.lng = lng;
        this.angle = angle;
        this.speed = speed;
        this.elevation = elevation;
        this.areaCode = areaCode;
        this.bizStatus = bizStatus;
        this.positionType = positionType;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getLocationUuid() {
        return locationUuid;
    }

    public void setLocationUuid(String locationUuid) {
        this.locationUuid = locationUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public String getPassengerUuid() {
        return passengerUuid;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public int getCarLevelType() {
        return carLevelType;
    }

    public void setCarLevelType(int carLevelType) {
        this.carLevelType = carLevelType;
    }

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getElevation() {
        return elevation;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }
}

/*
 * Adapts an order record for the driver screens: createFrom copies an OrderEntity into public
 * fields through a fastjson round trip, and the getters turn those fields into display-ready
 * values. Coordinates become map points or null, the tip and departure time become short strings,
 * and phone numbers are cut to their last four digits. getPhoneTail prefers the rider's own number
 * (actualPasMob) and falls back to the nested PassengerVO.
 */
package com.solvoza.driver.module.vo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.solvoza.driver.data.entity.OrderCostItemEntity;
import com.solvoza.driver.data.entity.OrderEntity;
import com.cynemex.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * 行程订单View Object
 * {@link OrderEntity}
 */
public class OrderVO{


    public String uuid;
    public String  orderNo;
    public Long deparTime;
    public String report;
    public String comment;
    public String passengerCom;
    public String driverCom;
    public String title;
    public String  orderCount;
    public Double totalFare;
    public Integer typeTrip;//行程类型
    public Integer typeModule;//模式类型
    public Integer typeTime;
    public Integer typeTripNew;

    public Integer typeTimeNew;
    public int typeInteractive;//交互类型
    public Integer subStatus;
    public String originAddress;
    public String originDetailAddress;
    public String destDetailAddress;

    public DriverVO driver;

    public Integer mainStatus;

    public String planTrip;

    public Double destLat;

    public Double destLng;
    public Double originLat;
    public Double originLng;

    public PassengerVO passenger;

    /**
     * Returns an empty string in place of null so callers can show or concatenate it directly.
     */
    public String getActualPasMob() {
        return actualPasMob    ==   null ?  "" : actualPasMob;
    }

    public String actualPasMob;//乘车人手机
    public String actualPasNum;

    /**
     * Keeps only the last four characters, e.g. "13812345678" gives "5678". A number of four or
     * fewer characters is returned whole, and null gives "".
     */
    public String getActualPasMobEnd() {
        return actualPasMob==null ? "" : (actualPasMob.length() <= 4 ? actualPasMob : actualPasMob.substring(actualPasMob.length()-4,actualPasMob.length()));
    }

    public Integer canPickUp;

    public Integer canHurryPay;

    public String carLevelUuid;

    public List<OrderCostItemEntity> orderCostItemBean;

    public Double tip;

    public String remark;//特殊要求



    /**
     * Serializes the entity to JSON and parses it back as OrderVO, so only properties whose JSON
     * keys match field names here are filled. A null entity yields an empty VO whose object fields
     * are null and whose typeInteractive is 0.
     */
    public static OrderVO createFrom(OrderEntity entity) {

        if (null == entity) {
            return new OrderVO();
        }

        OrderVO orderVO = JSON.parseObject(JSON.toJSONString(entity), OrderVO.class);

        return orderVO;
    }

    public LatLng getOriginLatLng(){
        // A missing, zero or negative coordinate counts as no location, so callers must handle a
        // null result.
        if(originLat==null || originLng==null || originLat<=0 || originLng<=0){
            return null;
        }
        return new LatLng(originLat,originLng);
    }

    public LatLng getDestLatLng(){
        if(destLat==null || destLng==null || destLat<=0 || destLng<=0){
            return null;
        }
        return new LatLng(destLat,destLng);
    }

    public String getPassengerUuid() {
        return passenger==null ?  "" : passenger.uuid;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public String  destAddress;

    public String getPassengerPhone() {
        return passenger==null ?  "" : passenger.mobile;
    }

    public String getPassengerPhoneEnd(){
        return passenger==null ?  "" : passenger.getPassengerPhoneEnd();
    }


    public String getStrTip(){
        // A null, zero or negative tip shows as an empty string rather than "0".
        if(tip==null || tip<=0){
            return "";
        }
        // "0.##" keeps at most two decimals and drops trailing zeros, e.g. 5.0 gives "5" and 3.456
        // gives "3.46".
        return "" + new DecimalFormat("0.##").format(tip);
    }

    public String getStrDepartTime(){
        // A null or non-positive timestamp is shown as "未知" instead of a 1970 date.
        if(deparTime == null || deparTime <=0){
            return "未知";
        }
        return DateUtil.formatDate(new Date(deparTime),"MM月dd日 HH:mm");
    }

    /**
     * Uses the rider's own number when present, e.g. "尾号5678". Otherwise it uses the passenger's
     * number, which leaves just "尾号" when there is no passenger.
     */
    public String getPhoneTail(){

        if(!TextUtils.isEmpty(actualPasMob)){
            return "尾号" + getActualPasMobEnd();
        }

        return  "尾号" + getPassengerPhoneEnd();
    }

    public String income;
}

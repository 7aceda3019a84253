/*
 * Trip order as sent by the server, with public fields for status, trip type, addresses,
 * coordinates, fare, cost items and the nested driver and passenger. Most numbers are boxed and
 * stay null when absent, but typeInteractive is a primitive int that defaults to 0. isOrderOngoing
 * checks subStatus against the OrderStatus bounds.
 */
package com.solvoza.driver.data.entity;

import com.solvoza.driver.config.OrderStatus;

import java.util.List;

/**
 * 行程订单
 */
public class OrderEntity {
    public String uuid;
    public String orderNo;
    public Long deparTime;
    public String report;
    public String comment;
    public String passengerCom;
    public String driverCom;
    public String title;
    public String orderCount;
    public Double totalFare;
    public Integer typeTrip;//行程类型
    public Integer typeModule;//模式类型
    public Integer typeTime;
    public Integer typeTripNew;
    public Integer typeTimeNew;
    public int typeInteractive;//交互类型
    public Integer mainStatus;
    public Integer subStatus;
    public String originAddress;
    public String originDetailAddress;
    public String destAddress;
    public String destDetailAddress;
    public Double originLat;
    public Double originLng;
    public Double destLat;
    public Double destLng;
    public String planTrip;
    public DriverEntity driver;
    public PassengerEntity passenger;
    public String actualPasMob;//乘车人手机
    public String actualPasNum;
    public Integer canPickUp;
    public Integer canHurryPay;
    public String carLevelUuid;
    public List<OrderCostItemEntity> orderCostItemBean;
    public Double tip;
    public String remark;//特殊要求
    public String income;

    /**
     * 待到达上车点至待确认费用（含两端）为进行中
     */
    public boolean isOrderOngoing() {
        // A null subStatus gives false. Both bounds are inclusive, so WAIT_ARRIVE_ORIGIN and
        // FARE_CONFIRM themselves count as ongoing.
        return subStatus != null
                && OrderStatus.WAIT_ARRIVE_ORIGIN <= subStatus && subStatus <= OrderStatus.FARE_CONFIRM;
    }
}

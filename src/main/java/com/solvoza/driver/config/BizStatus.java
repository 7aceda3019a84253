/*
 * Integer business states 1 to 4 for a driver, from carrying passengers to stopped business.
 */
package com.solvoza.driver.config;

public class BizStatus {
    public static final int CARRY_PASSENGERS = 1;//载客
    public static final int ORDER_RECEIVING = 2;// 接单中/站立待命
    public static final int EMPTY_DRIVING = 3;//空车
    public static final int STOP_BUSINESS = 4;//停止营业
}

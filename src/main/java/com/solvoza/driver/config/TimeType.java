package com.solvoza.driver.config;

/**
 * These codes differ from TypeTripNew, where daily rent is 2 rather than 3.
 */
public interface TimeType {
    // 实时单
    int REALTIME = 1;
    // 预约单
    int APPOINTMENT = 2;
    // 全日租
    int DAILY_RENT = 3;
    // 半日租
    int HALF_DAY_RENT = 4;
    // 接送机
    int AIRPORT_DROP_OFF = 5;

}

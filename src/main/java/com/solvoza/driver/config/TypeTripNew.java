/*
 * Trip-type codes numbered differently from TimeType: here daily rent is 2, not 3.
 */
package com.solvoza.driver.config;

public class TypeTripNew {
    // 用车
    public static final int USE_CAR = 1;
    // 全日租
    public static final int DAILY_RENT = 2;
    // 半日租
    public static final int HALF_DAY_RENT = 3;
    // 接机
    public static final int AIRPORT_PICKUP = 5;
    // 送机
    public static final int AIRPORT_DROP_OFF = 4;

    /**
     * True only for 2 or 3; for example, 4 or 5 gives false.
     */
    public static boolean isRent(int typeTrip){
        return typeTrip == DAILY_RENT || typeTrip == HALF_DAY_RENT;
    }
}

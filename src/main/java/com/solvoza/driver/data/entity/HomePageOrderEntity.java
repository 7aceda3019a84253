/*
 * Compact order for the home page: trip timing and type, departure time, addresses, status, fare;
 * all boxed, so nullable.
 */
package com.solvoza.driver.data.entity;

public class HomePageOrderEntity {
    public Integer typeTime;
    public Long deparTime;
    public String actualPasNum;
    public String destAddress;
    public Integer subStatus;
    public Double totalFare;
    public Integer typeTrip;
    public String originAddress;
    public String uuid;
}

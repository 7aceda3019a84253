/*
 * Per-star rating counts from one to five for a driver, plus record id and audit fields.
 */
package com.solvoza.driver.data.entity;

/**
 * 评星级(CommonStarCountDto)
 */

public class CommonStarCountDtoEntity {
    public int starFive;
    public int starFour;
    public int starOne;
    public int starThree;
    public int starTwo;
    public long createTime;
    public String driverUuid;
    public String updateTime;
    public String updater;
    public String uuid;
}

/*
 * Daily work summary; the order count, online time and income are boxed, so an absent value stays
 * null instead of zero, while most times and mileages are kept as text.
 */
package com.solvoza.driver.data.entity;

public class HomePageEntity {
    public Integer orderCount;
    public String offWorkTime;
    public String onWorkTime;
    public String complainCnt;
    public String driverUuid;
    public String createTime;
    public String onlineMileage;
    public Long onlineTime;
    public String onserviceTime;
    public String serviceMileage;
    public Double orderIncome;
    public String onbanTime;
    public String uuid;

    public String workday;
}

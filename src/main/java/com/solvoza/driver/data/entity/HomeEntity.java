/*
 * Home screen snapshot: order and income totals, online time, one order, and cache timestamp.
 */
package com.solvoza.driver.data.entity;

public class HomeEntity {
    public Integer totalOrderDone; //总单数
    public Double totalIncome; //总收入
    public Long onWorkTime; //上班时间（在线时长）
    public long date; //上次缓存时间戳
    public HomePageOrderEntity orderList;
}

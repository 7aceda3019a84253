/*
 * One row of a driver's withdrawal history: its id, amount, status and creation time.
 */
package com.solvoza.driver.data.entity;

/**
 * 提现记录
 */
public class WithdrawaleRecordEntity {
    public String uuid;
    public Double cash; //提现金额
    public Integer status; //提现状态
    public Long createTime;
}

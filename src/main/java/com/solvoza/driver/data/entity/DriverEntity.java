/*
 * Driver data filled from the login and user-info responses through public fields. The money and
 * fee fields are boxed, so they stay null when absent, while carLevelType and isFirst are
 * primitive ints that default to 0.
 */
package com.solvoza.driver.data.entity;

/**
 * 司机信息（登录、用户信息接口返回）
 */
public class DriverEntity {
    public String uuid;
    public String token;
    public String mobile;
    public String name;
    public String face;
    public String plateNum; //车牌号
    public String brandName; //品牌
    public String shortName; //车型简称
    public String carColor;
    public String carLevelName;
    public int carLevelType;
    /**
     * 1 第一次登录, 2 非第一次登录（LoginStatus）
     */
    public int isFirst;
    public Double balance; //余额
    public Double withdrawalCash; //提现中金额
    public Double percent; //提现手续费比例
    public Integer poundageType; //手续费类型
    public Double poundageMoney; //手续费
    public String poundageTitle;
    public Integer canWishdraw; //是否可提现
}

/*
 * Carries withdrawal figures for the driver: amount, name, percent, balance and fee settings.
 * createFrom fills them by serializing a DriverEntity and reading the result back through the
 * mapped JSON key names.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.solvoza.driver.data.entity.DriverEntity;

import java.io.Serializable;

public class WithdrawalVO implements Serializable {

    /**
     * Filled from the "withdrawalCash" key; without a matching key in the entity's JSON the value
     * stays 0.
     */
    @JSONField(name = "withdrawalCash")
    public double audit_money;
    @JSONField(name = "name")
    public String driverName;
    @JSONField(name = "percent")
    public double percent;
    @JSONField(name = "balance")
    public double balance;

    @JSONField(name = "poundageType")
    public int poundageType;

    @JSONField(name = "poundageMoney")
    public double poundageMoney;


    /**
     * A null entity gives an instance with all numbers at 0 and driverName null.
     */
    public static WithdrawalVO createFrom(DriverEntity entity) {

        if (null == entity) {
            return new WithdrawalVO();
        }

        WithdrawalVO vo = JSON.parseObject(JSON.toJSONString(entity), WithdrawalVO.class);
        return vo;
    }
}

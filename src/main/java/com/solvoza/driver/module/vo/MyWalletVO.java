/*
 * Holds the wallet view: withdrawal flag, fee note and balance, taken from a DriverEntity by a
 * fastjson round trip.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.solvoza.driver.data.entity.DriverEntity;

/**
 * canWishdraw is a boxed Integer, so a missing flag stays null rather than reading as 0.
 */
public class MyWalletVO {
    /**
     * 是否可提现
     */
    @JSONField(name = "canWishdraw")
    public Integer canWishdraw;
    /**
     * 手续费说明
     */
    @JSONField(name = "poundageTitle")
    public String poundageTitle;
    /**
     * 余额
     */
    @JSONField(name = "balance")
    public double balance;


    /**
     * A null entity yields an empty wallet with balance 0.0.
     */
    public static MyWalletVO createFrom(DriverEntity entity) {
        if (entity == null) {
            return new MyWalletVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), MyWalletVO.class);
    }
}

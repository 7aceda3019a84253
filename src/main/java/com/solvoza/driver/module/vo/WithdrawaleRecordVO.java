/*
 * Describes one withdrawal record, with amount, status, creation time and id. createFrom copies
 * these from a WithdrawaleRecordEntity by JSON round trip, through the cash, status, createTime
 * and uuid keys.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.solvoza.driver.data.entity.WithdrawaleRecordEntity;

public class WithdrawaleRecordVO {
    /**
     * 提现金额
     */
    @JSONField(name = "cash")
    public double money;
    /**
     * 进度状态
     */
    @JSONField(name = "status")
    public int statue;
    /**
     * 提现时间
     */
    @JSONField(name = "createTime")
    public long date;

    /**
     * The record's id is read from the "uuid" key.
     */
    @JSONField(name = "uuid")
    public String cashUuid;

    /**
     * A null entity gives an empty record: zero amount, status and date, with a null id.
     */
    public static WithdrawaleRecordVO createFrom(WithdrawaleRecordEntity entity) {

        if (null == entity) {
            return new WithdrawaleRecordVO();
        }

        WithdrawaleRecordVO vo = JSON.parseObject(JSON.toJSONString(entity), WithdrawaleRecordVO.class);
        return vo;
    }
}

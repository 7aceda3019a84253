/*
 * One bill entry with its time, type and amount, built from a BillItemEntity by a fastjson round
 * trip that renames createTime to time.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.solvoza.driver.data.entity.BillItemEntity;

public class BillItemVO {
    /**
     * 账单详情
     */
    @JSONField(name = "createTime")
    public long time;

    @JSONField(name = "type")
    public int type;
    /**
     * 金额
     */
    @JSONField(name = "money")
    public double money;

    /**
     * remark and signedMoney have no JSONField, so the round trip fills them only from keys with
     * exactly these names.
     */
    public String remark;

    public String signedMoney;

    /**
     * A null entity gives an empty item rather than null.
     */
    public static BillItemVO createFrom(BillItemEntity entity) {
        if (entity == null) {
            return new BillItemVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), BillItemVO.class);
    }
}

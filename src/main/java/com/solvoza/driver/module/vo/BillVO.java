/*
 * Holds a bill list with its total, built from a BillEntity by a fastjson round trip. The elements
 * of the list key parse straight into BillItemVO without going through BillItemVO.createFrom.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.solvoza.driver.data.entity.BillEntity;

import java.util.List;

public class BillVO {
    /**
     * 账单列表
     */
   @JSONField(name = "list")
    public List<BillItemVO> bills;

    /**
     * 总金额
     */
   @JSONField(name = "total")
     public String total;

    /**
     * A null entity gives an instance whose bills list is null, so callers must check it before
     * iterating.
     */
    public static BillVO createFrom(BillEntity entity) {
        if (entity == null) {
            return new BillVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), BillVO.class);
    }
}

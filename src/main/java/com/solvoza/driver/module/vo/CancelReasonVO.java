/*
 * Holds one cancellation reason, an id with its label, copied from a CancelReasonEntity through a
 * fastjson round trip.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.solvoza.driver.data.entity.CancelReasonEntity;

public class CancelReasonVO {
    /**
     * id
     */
    public String uuid;

    /**
     * 取消原因描述
     */
    public String tagName;

    /**
     * Keys other than uuid and tagName are dropped, and a null entity gives an empty instance.
     */
    public static CancelReasonVO createFrom(CancelReasonEntity entity) {
        if (entity == null) {
            return new CancelReasonVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), CancelReasonVO.class);
    }
}

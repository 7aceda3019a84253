/*
 * Holds a cancellation description and its details, copied from a CancelDesEntity through
 * fastjson, with the fields matched by their own names.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.solvoza.driver.data.entity.CancelDesEntity;

public class CancelDesVO {

    public String description;
    public String details;

    /**
     * A null entity yields an empty instance whose two strings are null.
     */
    public static CancelDesVO createFrom(CancelDesEntity entity) {
        if (entity == null) {
            return new CancelDesVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), CancelDesVO.class);
    }
}

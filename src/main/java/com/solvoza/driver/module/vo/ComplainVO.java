/*
 * Holds one complaint option, an id with its label, built either from a ComplainEntity through
 * fastjson or directly from a label.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.solvoza.driver.data.entity.ComplainEntity;

public class ComplainVO {
    /**
     * id
     */
    public String uuid;

    /**
     * 名字
     */
    public String tagName;

    /**
     * A null entity gives an empty option rather than null.
     */
    public static ComplainVO createFrom(ComplainEntity entity) {
        if (entity == null) {
            return new ComplainVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), ComplainVO.class);
    }

    /**
     * Declared because the label constructor removes Java's default one, and createFrom's null
     * branch calls it.
     */
    public ComplainVO() {
    }

    /**
     * Sets only the label; uuid stays null.
     */
    public ComplainVO(String tagName) {
        this.tagName = tagName;
    }
}

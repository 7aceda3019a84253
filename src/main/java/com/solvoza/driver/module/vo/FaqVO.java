/*
 * Holds one help question with its answer link, converted from a ProblemEntity by a fastjson round
 * trip that renames linkUrl to link_url.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.solvoza.driver.data.entity.ProblemEntity;

import java.io.Serializable;

/**
 * Serializable, so an instance can be passed as a serialized extra.
 */
public class FaqVO implements Serializable {

    /**
     * 问题内容
     */
    @JSONField(name = "title")
    public String title;

    /**
     * 答案URL
     */
    @JSONField(name = "linkUrl")
    public String link_url;

    /**
     * A null entity yields an empty instance with a null title and link.
     */
    public static FaqVO createFrom(ProblemEntity entity) {
        if (entity == null) {
            return new FaqVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), FaqVO.class);
    }

}

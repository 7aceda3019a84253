/*
 * Holds a tag label and its count, filled from a TagEntity by JSON round trip. The JSON keys
 * tagName and tagCount map onto title and number.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.solvoza.driver.data.entity.TagEntity;

public class TagVO {

    @JSONField(name = "tagName")
    public String title;
    @JSONField(name = "tagCount")
    public int number;

    public static TagVO createFrom(TagEntity entity) {

        if (null == entity) {
            return new TagVO();
        }

        TagVO vo = JSON.parseObject(JSON.toJSONString(entity), TagVO.class);
        return vo;
    }
}

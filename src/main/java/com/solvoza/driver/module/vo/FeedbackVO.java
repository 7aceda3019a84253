/*
 * Holds one feedback record, its title, content, creation time and reply, converted from a
 * FeedBackEntity through fastjson. It also carries an isOpen flag with no JSONField.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.solvoza.driver.data.entity.FeedBackEntity;

/**
 * The existing comment marks isOpen as a custom field tracking selection; it is false on any
 * freshly constructed instance.
 */
public class FeedbackVO {

    /**
     * 反馈需要的字段
     */
    @JSONField(name = "title")
    public String title;

    /**
     * 反馈内容
     */
    @JSONField(name = "content")
    public String content;

    /**
     * 创建时间
     */
    @JSONField(name = "createTime")
    public long createTime;

    /**
     * 回复
     */
    @JSONField(name = "replyContent")
    public String reply;

    /**
     * 自定义字段是否选中
     */
    public boolean isOpen;


    /**
     * A null entity gives an empty record rather than null, so callers can read its fields without
     * a null check.
     */
    public static FeedbackVO createFrom(FeedBackEntity entity) {
        if (entity == null) {
            return new FeedbackVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), FeedbackVO.class);
    }
}

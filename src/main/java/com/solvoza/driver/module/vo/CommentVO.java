/*
 * Holds one rating comment, its time and its text, converted from a CommentEntity by a fastjson
 * round trip.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.solvoza.driver.data.entity.CommentEntity;

public class CommentVO {
    /**
     * 评论时间
     */
    @JSONField(name = "createTime")
    public long date;

    /**
     * 评论内容
     */
    @JSONField(name = "content")
    public String content;

    /**
     * The entity's createTime key lands in date; a null entity yields an instance with date 0 and
     * content null.
     */
    public static CommentVO createFrom(CommentEntity entity) {
        if (entity == null) {
            return new CommentVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), CommentVO.class);
    }
}

/*
 * One evaluation record: score, text, passenger contact and name, tag, both party ids, order id
 * and audit fields.
 */
package com.solvoza.driver.data.entity;

/**
 * 当前时间段内的评价信息(查询评价列表)
 */
public class CommentEntity {

    public double score;//评价分数
    public String content;//评价内容
    public String mobile;//乘客联系方式
    public String name;//乘客姓名
    public String evaluateTag;//标签
    public String toUuid;//司机UUID
    public String fromUuid;//乘客UUID
    public long createTime;
    public String updateTime;
    public String updater;
    public String orderUuid;
    public String uuid;
}

/*
 * Evaluation summary: scores, order count, per-star counts in CommonStarCountDtoEntity and a
 * TagEntity list.
 */
package com.solvoza.driver.data.entity;

import java.util.List;

public class EvaluateEntity {
    public double score;               //评价分数                -- 上个月的评价
    public double scoreOfRecent;       //近期评价分数
    public int orderCount;             //评价总数（订单数）       -- 上个月的评价
    public CommonStarCountDtoEntity commonStarCountDto; //评星级
    public List<TagEntity> evaluates;
}

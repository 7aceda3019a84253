/*
 * Holds a driver's rating summary: star counts, tags, cumulative order count, cumulative score and
 * recent score. It is converted from an EvaluateEntity by a fastjson round trip. The nested
 * commonStarCountDto object stays an entity type, while the elements of the evaluates array are
 * parsed into TagVO.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.solvoza.driver.data.entity.CommonStarCountDtoEntity;
import com.solvoza.driver.data.entity.EvaluateEntity;

import java.util.List;

public class EvaluationVO {

    /**
     * 评论累计
     */
    @JSONField(name = "commonStarCountDto")
    public CommonStarCountDtoEntity commonStarCountDto;

    /**
     * 标签
     */
    @JSONField(name = "evaluates")
    public List<TagVO> tags;

    /**
     * 累计订单
     */
    @JSONField(name = "orderCount")
    public int cumulativeOrder;

    /**
     * 累计评分
     */
    @JSONField(name = "score")
    public double cumulativeScore;

    /**
     * 近期评分
     */
    @JSONField(name = "scoreOfRecent")
    public double averageScore;


    /**
     * A null entity gives an instance whose tags list and star-count object are null and whose
     * numbers are 0.
     */
    public static EvaluationVO createFrom(EvaluateEntity entity) {
        if (entity == null) {
            return new EvaluationVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), EvaluationVO.class);
    }
}

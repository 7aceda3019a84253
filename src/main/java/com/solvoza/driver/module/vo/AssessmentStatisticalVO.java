/*
 * Holds a driver's assessment statistics: complaints, success rate, scores, online and service
 * time, mileage, turnover and order counts. createFrom converts an AssessmentEntity by writing it
 * to JSON with fastjson and parsing that JSON into this class. The JSONField names map the
 * entity's keys onto these differently named fields.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.solvoza.driver.data.entity.AssessmentEntity;

public class AssessmentStatisticalVO {
    /**
     * 投诉数量
     */
    @JSONField(name = "complainCnt")
    public int complaints_count;

    /**
     * 订单成功率
     */
    @JSONField(name = "successOrderRate")
    public String order_probability;

    /**
     * 平均评分
     */
    @JSONField(name = "averageScore")
    public double average_score;

    /**
     * 累计在线时长(毫秒ms)
     */
    @JSONField(name = "onlineTime")
    public long online_time;

    /**
     * 累计服务乘客时长(毫秒ms)
     */
    @JSONField(name = "onserviceTime")
    public long service_time;

    /**
     * 运营里程(上线到下线的总里程)
     */
    @JSONField(name = "onlineMileage")
    public String online_mileage;

    /**
     * 订单流水(总订单金额)
     */
    @JSONField(name = "orderFlow")
    public double order_recode;

    /**
     * 订单收入(总收入)
     */
    @JSONField(name = "incomeFlow")
    public double income_recode;

    /**
     * 总订单
     */
    @JSONField(name = "allOrderCount")
    public int order_count;

    /**
     * 成功订单数
     */
    @JSONField(name = "successOrderCount")
    public int complete_order_count;


    /**
     * A null entity yields an empty instance with zero and null defaults, never null. Otherwise
     * each JSON key matching a JSONField name fills that field, for example complainCnt into
     * complaints_count. Keys that match no field are dropped, and unmatched fields keep their
     * defaults.
     */
    public static AssessmentStatisticalVO createFrom(AssessmentEntity entity) {
        if (entity == null) {
            return new AssessmentStatisticalVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), AssessmentStatisticalVO.class);


    }
}

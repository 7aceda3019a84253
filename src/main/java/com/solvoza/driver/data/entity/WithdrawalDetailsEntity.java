package com.solvoza.driver.data.entity;

/**
 * 提现详情
 */
public class WithdrawalDetailsEntity {
    public String uuid;
    public Double cash; //提现金额
    public Double poundage; //手续费
    public Integer status; //提现状态
    public Integer collectType; //收款方式
    public String collectNo; //收款账号
    public String remark; //备注（如驳回原因）
    public Long createTime;
}

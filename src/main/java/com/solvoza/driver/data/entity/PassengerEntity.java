package com.solvoza.driver.data.entity;

public class PassengerEntity {
    /**
     * mobile	varchar	1	乘客联系方式		N
     * token	varchar	1	token		Y
     * uuid	varchar	1	乘客的uuid		N
     * orderCount	int	1	有效订单次数		N
     * face	varchar	1	头像地址		Y
     * abortRemark	varchar	1	禁用原因		Y
     * nickname	varchar	1	昵称		Y
     * sex	int	1	姓名性别（1::男性 2:女性）		Y
     */

    public String mobile;
    public String token;
    public String uuid;
    public Double balance; //余额
    public Integer orderCount;
    public String face;
    public String abortRemark;
    public String nickname;
    /**
     * 1 is male, 2 is female.
     */
    public Integer sex;
    public Integer status;
    /**
     * Inverted sense: 0 means first time, 1 means not first.
     */
    public Integer isFirst; //0 是   1不是
    public Integer point;   //积分
}

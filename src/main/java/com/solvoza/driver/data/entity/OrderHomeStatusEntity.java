package com.solvoza.driver.data.entity;

public class OrderHomeStatusEntity{
    /**
     * orderUuid	varchar	1	主键的uuid（code主键生成工具类）	-- N
     * typeTrip	int	1	订单类型 用车类型1及时2预约	-- 不能为Empty
     * status	int	1	主单状态 1创建2派单3应答4已指派5司机到达6服务开始7服务结束8订单完成9订单关闭	-- 不能为Empty
     */

    public String orderUuid;
    public Integer typeTrip;
    /**
     * Main status from 1 (created) to 9 (closed); 4 is assigned, 8 completed.
     */
    public Integer status;
}

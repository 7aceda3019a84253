package com.solvoza.driver.data.entity;

public class OrderSummaryEntity {
    /**
     * mainStatus	int	1
     * uuid	varchar	1	主键的uuid（code主键生成工具类）	-- N
     * actualPasNum	int	1
     * planTrip	double	1	预估公里数
     * typeTrip	int	1	订单类型 1实时单2预约单
     * typeModule	int	1	订单模块类型 0出租1代驾2拼车3接送机4定制
     * originAddress	varchar	1	出发地址
     * subStatus	int	1	子单状态 参照c_order_sub
     * totalFare	double	1	总费用
     * destAddress	varchar	1	目的地地址
     * deparTime	datetime	1	出发时间
     */
    public Integer mainStatus;
    /**
     * 0 taxi, 1 chauffeur, 2 carpool, 3 airport transfer, 4 custom.
     */
    public Integer typeModule;
    public String uuid;
    public String destAddress;
    public Integer actualPasNum;
    public Double planTrip;
    public Integer typeTrip;
    public String originAddress;
    public Double totalFare;
    public Long deparTime;
    public Integer subStatus;
    /**
     * typeTime is the old today/booking split; typeTripNew and typeTimeNew carry the newer
     * realtime/booking split.
     */
    public Integer typeTime; // 列表显示 旧 今天与预约
    public Integer typeTripNew; //网络返回 新 实时与预约
    public Integer typeTimeNew; //列表显示 新 实时与预约
}

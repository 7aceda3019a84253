package com.solvoza.driver.data.entity;

public class GrabOrderEntity {
    /**
    * 	主键的uuid（code主键生成工具类）   -- N
         * 	int	1	用车类型1及时2预约   -- N
         * destCity	varchar	1	用车终点	-- N
         * typeTime	int	1	行程时间	-- Y
         * deparTime	datetime	    1	出发时间	-- N
         * pasNum	int	    1	人数    -- N
         * resSeat	varchar	1	预选用车	-- N
         * routeUuid	varchar	1	路线UUID	-- N
         * subStatus	int	    1	订单状态 4已指派  -- N
         * originCity	varchar	1	用车起点	-- N
         * 	int	1	方便查询 --N
         * totalFare	int	1	费用	-- = N
         * originBuscircle 出发商圈
         * destBuscircle 终点商圈
         * routeFare //路线相app预价的价格
         */
    public double routeFare;
    public String destBuscircle;
    public String originBuscircle;
    public String uuid;
    /**
     * 1 means immediate use, 2 a booking.
     */
    public int typeTrip;
    public String destCity;
    public int typeTime;
    public long deparTime;
    public int pasNum;
    public String resSeat;
    public String routeUuid;
    /**
     * 4 means the order has been assigned.
     */
    public int subStatus;
    public String originCity;
    public int seat;
    public String totalFare;
}

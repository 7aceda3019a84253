/*
 * Order event holding a what code and up to two payloads. Codes sit in blocks: 1 to 5, 2000 to
 * 2007, 3004 to 3007 with 3005 unused, 4000, and a lone 1013. PAY_SUCCESS here is 3, not the 1
 * used by PayEvent, so the two constants must not be mixed.
 */
package com.solvoza.driver.event;

public class OrderEvent extends BaseEvent {
    public OrderEvent(int what) {
        super(what);
    }

    public OrderEvent(int what, Object obj1) {
        super(what, obj1);
    }

    public OrderEvent(int what, Object obj1, Object obj2) {
        super(what, obj1, obj2);
    }

    /**
     * 1. 计价器更新费用
     */
    public static final int TAXI_UPDATE_FARE = 1;

    /**
     * 2. 订单完成
     */
    public static final int ORDER_COMPLETE = 2;

    /**
     * 3. 支付成功
     */
    public static final int PAY_SUCCESS = 3;

    /**
     * 4. 优惠价格
     */
    public static final int LAST_SPECIAL_INFO = 4;

    /**
     * 5. 远程端优惠价格
     */

    public static final int SPECIAL_PRICE = 5;
    /**
     * 2000. 有新订单
     */
    public static final int ORDER_PUSH = 2000;

    /**
     * 2001. 调度直接派发下来的订单，此时司机端还没有接单
     */
    public static final int ORDER_DISTRIBUTE = 2001;
    /**
     * 2002. 乘客已经取消行程
     */
    public static final int ORDER_PASSENGER_CANCEL = 2002;
    /**
     * 2003. 乘客已经完成支付
     */
    public static final int ORDER_PASSENGER_ORDER_PAYED = 2003;
    /**
     * 2004.调度已经将订单调给了其他司机
     */
    public static final int ORDER_DISTRIBUTE_TO_OTHER = 2004;

    public static final int ORDER_CHANGE_DISTRIBUTE = 2005;
    public static final int ORDER_SENDTASK_NEW_APPLY = 2006;
    public static final int ORDER_MATCH_SUCCESS = 2007;


    /**
     * 4000. 司机忽略订单
     */
    public static final int IGNORE_ORDER = 4000;

    /**
     * 3004. 级别低的订单已经结束行程
     */
    public static final int ORDER_CLOSE = 3004;

    /**
     * 3007 is declared before 3006, and the constants as a whole are not in numeric order, so
     * check every value before adding a new one.
     */
    public static final int MODIFY_MONEY = 3007;

    public static final int ORDER_MATCH_THE_TIMEOVER = 3006;

    public static final int ORDER_HAS_BEEN_ROBBED = 1013;
}

/*
 * Detailed order statuses are three-digit codes grouped by hundreds: 1xx awaits acceptance, 2xx
 * comes before departure, 3xx is departed, 4xx is arrived, 5xx covers fare confirmation and paid
 * cancellations, 6xx is completion and 9xx holds cancellations. The main statuses 1 to 5 at the
 * end form a separate, coarser scale.
 */
package com.solvoza.driver.config;

public interface OrderStatus {
    // 待你接单
    int WAIT_REPLY = 100;
    // 待开始预约单
    int WAIT_BEGIN_APPOINTMENT = 200;
    // 待到达上车点
    int WAIT_ARRIVE_ORIGIN = 210;
    // 待乘客上车
    int WAIT_PASSENGER_GET_ON = 220;
    // 实时行程已出发
    int DEPART = 300;
    // 行程已到达
    int ARRIVE_DEST = 400;
    // 待确认费用
    int FARE_CONFIRM = 500;
    //乘客端主动取消需支付
    int CANCEL_BY_PASSENGER_NEED_PAY = 510;
    //司机端取消需支付
    int CANCLE_BY_DRIVER_NEED_PAY = 520;
    // 待评价
    int COMPLETE_WITHOUT_EVALUATE = 600;
    // 确认费用+评价完成
    int COMPLETE = 610;
    // 接单前取消
    int CANCEL_BEFORE_ACCEPT = 900;
    // 司机取消
    int CANCEL_BY_DRIVER = 910;
    // 乘客在到达出发地前取消
    int CANCEL_BY_PASSENGER_BEFORE_ARRIVE_START = 901;
    // 乘客已抵达出发地 主动取消
    int CANCEL_BY_PASSENGER_AFTER_ARRIVE_START = 902;

    /**
     * 980 and 990 extend the 9xx cancellation band.
     */
    int CANCEL_NO_ANSWER = 980;
    int CANCEL_BY_SYSTEM = 990;

    // 订单主状态
    int ORDER_MAIN_STATUS_INITIAL = 1;
    int ORDER_MAIN_STATUS_DOING = 2;
    // 完成
    int ORDER_MAIN_STATUS_DONE = 3;
    // 支付
    int ORDER_MAIN_STATUS_PAYED = 4;
    // 取消
    int ORDER_MAIN_STATUS_CANCEL = 5;

}

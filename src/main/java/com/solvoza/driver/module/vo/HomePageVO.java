/*
 * Holds the home page summary: order count, online time, income and one current order. createFrom
 * builds it either by a fastjson round trip from a HomePageEntity or by copying fields from a
 * HomeEntity. getList wraps the single order in a list, and getStrOnlineTime formats online time
 * as hours and minutes.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.solvoza.driver.data.entity.HomeEntity;
import com.solvoza.driver.data.entity.HomePageEntity;

import java.util.ArrayList;
import java.util.List;

public class HomePageVO {

    /**
     * HOUR and MINUTE are counts of seconds, used with onlineTime after it is converted from
     * milliseconds to seconds.
     */
    private final static int HOUR = 60 * 60;
    private final static int MINUTE = 60;

    public Integer orderCount;
    public Long onlineTime;
    public Double orderIncome;
    public HomePageOrderVO orderList;

    public static HomePageVO createFrom(HomePageEntity entity) {
        if (entity == null) {
            return new HomePageVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), HomePageVO.class);
    }

    /**
     * Copies fields by hand because HomeEntity uses other names: totalOrderDone, totalIncome and
     * onWorkTime. A null entity returns the empty instance.
     */
    public static HomePageVO createFrom(HomeEntity entity) {
        HomePageVO vo = new HomePageVO();

        if (entity == null) {
            return vo;
        }

        vo.orderCount = entity.totalOrderDone;
        vo.orderIncome = entity.totalIncome;
        vo.onlineTime = entity.onWorkTime;
        // The nested order is converted only when present; otherwise orderList stays null.
        vo.orderList = null == entity.orderList ? null : HomePageOrderVO.createFrom(entity.orderList);

        return vo;
    }

    /**
     * Returns a new list with zero or one element, so callers get an empty list rather than null
     * when there is no order.
     */
    public List<HomePageOrderVO> getList() {
        List<HomePageOrderVO> list = new ArrayList<>();
        if (null != orderList) {
            list.add(orderList);
        }
        return list;
    }

    /**
     * Formats the time as hours, a dot and two-digit minutes, not as decimal hours. For example,
     * 5,430,000 ms is 5430 s, which is 1 hour and 1830/60 = 30 minutes, giving "1.30". Likewise
     * 3,900,000 ms gives "1.05". A null value or one under 1000 ms gives "0.00".
     */
    public String getStrOnlineTime() {
        if (onlineTime != null && onlineTime >= 1000) {
            int second = (int) (onlineTime / 1000);
            int hours = second / HOUR;
            int minute = second % HOUR / MINUTE;

            StringBuilder sb = new StringBuilder();
            sb.append(hours).append(".");

            // Pads minutes below 10 with a zero, so 5 minutes shows as ".05" rather than ".5".
            if (minute < 10) {
                sb.append("0");
            }
            sb.append(minute);
            return sb.toString();
        } else {
            return "0.00";
        }
    }
}

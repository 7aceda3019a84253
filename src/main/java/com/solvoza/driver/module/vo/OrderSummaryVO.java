/*
 * Holds one order in an order list, converted from an OrderSummaryEntity by a fastjson round trip.
 * The getters replace null times and distances with zero, and tripType maps a trip type and time
 * type to a tag string resource.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.solvoza.driver.R;
import com.solvoza.driver.data.entity.OrderSummaryEntity;

public class OrderSummaryVO {

    public String uuid;

    public Double totalFare;

    public String originAddress;

    public String destAddress;

    public Integer typeTrip;

    public Integer mainStatus;

    public Integer subStatus;

    public Long deparTime;

    public Double planTrip;

    public Integer typeTime;

    public Integer actualPasNum;

    /**
     * typeTripNew and typeTimeNew are primitives defaulting to 0, filled only from keys with these
     * exact names.
     */
    public int typeTripNew;
    public int typeTimeNew;

    public Integer typeModule;

    /**
     * A null entity gives an instance with every boxed field null.
     */
    public static OrderSummaryVO createFrom(OrderSummaryEntity entity) {
        if (entity == null) {
            return new OrderSummaryVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), OrderSummaryVO.class);
    }

    /**
     * The address getters return the raw fields and may return null, unlike HomePageOrderVO's
     * getters.
     */
    public String getDestAddress() {
        return destAddress;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    /**
     * A null departure time reads as 0.
     */
    public long getDepartTime() {
        return deparTime == null ? 0 : deparTime;
    }

    public Integer getTypeTime() {
        return typeTime == null ? 0 : typeTime;
    }

    /**
     * A null planTrip gives 0.0: the int 0 is widened to double and boxed back to a Double.
     */
    public Double getPlanTrip() {
        return planTrip == null ? 0 : planTrip;
    }

    /**
     * Returns a string resource id, or 0 for an unknown trip type. For example, (1,1) gives
     * tag_rightnow, (1,2) gives tag_appintment and (3, anything) gives tag_half_day_rent.
     */
    public static int tripType(Integer typeTrip, Integer typeTime) {
        // Switching on the Integer unboxes it, so typeTrip must not be null.
        switch (typeTrip) {
            case 1:
                // typeTime is read only when typeTrip is 1 and must then be non-null.
                if (typeTime.intValue() == 1) {
                    return R.string.tag_rightnow;
                }
                return R.string.tag_appintment;
            case 2:
                return R.string.tag_daily_rent;
            case 3:
                return R.string.tag_half_day_rent;
            case 4:
                return R.string.tag_airport_drop_off;
            case 5:
                return R.string.tag_airport_pickup;
            default:
                return 0;
        }
    }
}

/*
 * Holds the order summary shown on the home page, built from a HomePageOrderEntity by a fastjson
 * round trip. Its fields are boxed, so missing values stay null, and the getters pass them through
 * TypeUtils.getValue.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.solvoza.driver.data.entity.HomePageOrderEntity;
import com.cynemex.utils.TypeUtils;

public class HomePageOrderVO {

    public String uuid;
    public Double totalFare;
    public String originAddress;
    public String destAddress;
    public Integer typeTrip;
    public Integer subStatus;
    public Long deparTime;
    public String actualPasNum;
    public Integer typeTime;

    /**
     * A null entity gives an instance with every field null.
     */
    public static HomePageOrderVO createFrom(HomePageOrderEntity entity) {
        if (entity == null) {
            return new HomePageOrderVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), HomePageOrderVO.class);
    }

    /**
     * Returns a primitive long from the boxed deparTime through TypeUtils.getValue.
     */
    public long getDepartTime(){
        return TypeUtils.getValue(deparTime);
    }

    /**
     * The address getters pass their values through TypeUtils.getValue instead of returning the
     * raw fields.
     */
    public String getOriginAddress() {
        return TypeUtils.getValue(originAddress);
    }

    public String getDestAddress() {
        return TypeUtils.getValue(destAddress);
    }
}

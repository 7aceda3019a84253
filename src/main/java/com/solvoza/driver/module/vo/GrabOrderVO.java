/*
 * Holds one grabbable order: departure time, origin and destination city and area, passenger and
 * seat counts, route id and fare. It is built from a GrabOrderEntity by a fastjson round trip
 * whose JSONField names rename the entity keys.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.solvoza.driver.data.entity.GrabOrderEntity;

import java.io.Serializable;

public class GrabOrderVO implements Serializable {
    /**
     * id
     */
    @JSONField(name = "uuid")
    public String uuid;

   /**
    * The entity's deparTime key is read into time.
    */
   @JSONField(name = "deparTime")
    public long time;

    @JSONField(name = "originCity")
    public String startCity;

    @JSONField(name = "destCity")
    public String endCity;


    @JSONField(name = "originBuscircle")
    public String startArea;

    @JSONField(name = "destBuscircle")
    public String endArea;

    /**
     * pasNum, seat and resSeat are primitive ints, so a missing key reads as 0 rather than null.
     */
    @JSONField(name = "pasNum")
    public int pasNum;


    @JSONField(name = "seat")
    public int seat;


    @JSONField(name = "resSeat")
    public int resSeat;

    @JSONField(name = "routeUuid")
    public String routeUuid;

    /**
     * The route fare key routeFare lands in price.
     */
    @JSONField(name = "routeFare")
    public double price;

    /**
     * typeTime has no JSONField and is filled only by a key with exactly this name.
     */
    public int typeTime;


    /**
     * A null entity yields an empty order rather than null.
     */
    public static GrabOrderVO createFrom(GrabOrderEntity entity) {
        if (entity == null) {
            return new GrabOrderVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), GrabOrderVO.class);
    }
}

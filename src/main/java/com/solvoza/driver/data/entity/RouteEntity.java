package com.solvoza.driver.data.entity;

import org.litepal.crud.DataSupport;

/**
 * 推送线路
 */

public class RouteEntity extends DataSupport{
    /**
     * updater	varchar	1	更新人		N
     * originPositionType	int	1	出发点位置标签		N
     * nightTime	varchar	1	基准准点时间范围		N
     * status	int	1	状态		N
     * updateTime	datetime	1	更新时间		N
     * nightPrice	double	1	夜间价格		N
     * createTime	datetime	1	创建时间		N
     * uuid	varchar	1	主键的uuid（code主键生成工具类）		N
     * dearptime	datetime	1	线路出发时间		Y
     * originCityId	varchar	1	出发城市CITYID		N
     * originBuscircle	varchar	1	出发商圈名称		Y
     * destCityId	varchar	1	目的地城市CITYID		N
     * destPositionType	int	1	目的地位置标签		N
     * originCityUuid	varchar	1	出发城市UUID		Y
     * destCityUuid	varchar	1	目的地城市UUID		Y
     * originCity	varchar	1	出发城市名称		N
     * destBuscircle	varchar	1	终点商圈名称		Y
     * appId	varchar	1	应用ID		N
     * destBuscircleUuid	varchar	1	推送模块终点商圈表的UUID		Y
     * destCity	varchar	1	目的地城市名称		N
     * originBuscircleUuid	varchar	1	推送商圈配置表的UUID		Y
     * dayPrice	double	1	白天价格		N
     * dateType	int	1	1:小于用车时间 2:大于用车时间 3:等于		N
     */

    public String originBuscircle;
    /**
     * Through LitePal's DataSupport, these public fields are the columns saved locally.
     */
    public String destBuscircle;
    public String uuid;
    public String originCityId;
    public String destCityId;
    public String originCityUuid;
    public String destCityUuid;
    public String originCity;
    public String destCity;
    public String destBuscircleUuid;
    public String originBuscircleUuid;
    /**
     * Origin and destination position tags are ints.
     */
    public int originPositionType;
    public String nightTime;
    public long createTime;
    /**
     * 1 means before the use time, 2 after, 3 equal.
     */
    public int dateType;
    /**
     * nightPrice and dayPrice are separate fares; nightTime holds the reference time range.
     */
    public double nightPrice;
    public long dearptime;
    public int destPositionType;
    public int status;
    public String appid;
    public double dayPrice;
    public String updateTime;
    public String updater;

}

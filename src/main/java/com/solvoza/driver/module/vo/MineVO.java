/*
 * Holds the driver profile shown on the personal page: plate, name, car level, brand, short name,
 * colour and avatar. It is converted from a DriverEntity by a fastjson round trip.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.solvoza.driver.data.entity.DriverEntity;

public class MineVO {

    /**
     * 车牌号
     */
    @JSONField(name = "plateNum")
    public String licencePlate;
    /**
     * 司机名字
     */
    @JSONField(name = "name")
    public String driverName;

    /**
     * 车辆类型名字
     */
    @JSONField(name = "carLevelName")
    public String carLevelName;


    /**
     * 品牌名
     */
    @JSONField(name = "brandName")
    public String brandName;

    /**
     * 简称
     */
    @JSONField(name = "shortName")
    public String shortName;

    /**
     * 颜色
     */
    @JSONField(name = "carColor")
    public String carColor;

    /**
     * The entity's face key becomes driverAvatar.
     */
    @JSONField(name = "face")
    public String driverAvatar;

    /**
     * The same DriverEntity also feeds MyWalletVO; each class keeps only the keys named by its own
     * fields. A null entity gives an empty profile.
     */
    public static MineVO createFrom(DriverEntity entity) {
        if (entity == null) {
            return new MineVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), MineVO.class);
    }
}

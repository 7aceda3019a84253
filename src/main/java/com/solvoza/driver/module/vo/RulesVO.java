/*
 * Holds a rule title and content. Its createFrom builds a MyWalletVO from a DriverEntity by JSON
 * round trip and returns an empty one for null.
 */
package com.solvoza.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.solvoza.driver.data.entity.DriverEntity;

public class RulesVO {

    public String title;

    public String content;

    public static MyWalletVO createFrom(DriverEntity entity) {

        if (null == entity) {
            return new MyWalletVO();
        }

        MyWalletVO vo = JSON.parseObject(JSON.toJSONString(entity), MyWalletVO.class);
        return vo;
    }
}

/*
 * Order-listening settings: remindType starts at RemindType.ALL and both time bounds start as
 * null.
 */
package com.solvoza.driver.data.entity;

import com.solvoza.driver.config.RemindType;

/**
 * 听单设置
 */
public class OrderListenerEntity {
    public int remindType = RemindType.ALL;
    public String appointTimeStart;
    public String appointTimeEnd;
}

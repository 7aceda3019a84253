package com.solvoza.driver.data.entity;

import org.litepal.crud.DataSupport;

/**
 * 预约单，用于司机订单推送
 */
public class InformationEntity extends DataSupport {
}

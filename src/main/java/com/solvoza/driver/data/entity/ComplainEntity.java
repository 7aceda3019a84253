/*
 * One complaint reason: its display tag name and id.
 */
package com.solvoza.driver.data.entity;

/**
 * 投诉原因列表
 */

public class ComplainEntity {
    public String tagName;
    public String uuid;
}

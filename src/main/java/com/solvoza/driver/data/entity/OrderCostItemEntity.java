/*
 * One serializable cost line: cost text, item label, sort position.
 */
package com.solvoza.driver.data.entity;

import java.io.Serializable;

public class OrderCostItemEntity implements Serializable{
    public String cost;
    public String item;
    public Integer sort;
}

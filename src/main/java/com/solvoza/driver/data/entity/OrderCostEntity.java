/*
 * Serializable cost breakdown: a list of OrderCostItemEntity lines plus the total fare; the empty
 * constructor leaves both null.
 */
package com.solvoza.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 费用项
 */
public class OrderCostEntity implements Serializable{
    public List<OrderCostItemEntity> costItems;
    public Double totalFare;

    public OrderCostEntity(){}
    public OrderCostEntity(List<OrderCostItemEntity> list, Double totalFare){
        this.costItems = list;
        this.totalFare = totalFare;
    }
}

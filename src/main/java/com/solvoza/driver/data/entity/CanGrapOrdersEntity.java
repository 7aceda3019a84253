/*
 * Holds the number of orders in the pool that can still be grabbed; it is 0 until set.
 */
package com.solvoza.driver.data.entity;

/**
 * 订单池可抢订单数
 */
public class CanGrapOrdersEntity {
    private int orderCount;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }
}

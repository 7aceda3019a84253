/*
 * Holds the waiting charge the server reports for an order, as a fare in yuan and the time waited
 * in seconds.
 */
package com.solvoza.driver.data.entity;

/**
 * 等待费：费用（元）与已等待时长（秒）
 */
public class WaitFare {
    private double waitFare;
    private int waitTime;

    public double getWaitFare() {
        return waitFare;
    }

    public void setWaitFare(double waitFare) {
        this.waitFare = waitFare;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}

/*
 * Reply to a location upload, with an order uuid and a fare. totalFare is a boxed Double, so it
 * can be null as well as 0.0, and it needs a null check before unboxing.
 */
package com.solvoza.driver.socket.message;

import com.solvoza.driver.socket.message.base.Message;

/**
 * 上传位置反馈报文; orderUuid and totalFare are set while an order is running.
 */
public class UploadLocationResponseMessage extends Message {
    private String orderUuid;
    private Double totalFare;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }
}

/*
 * Request frame typed GET_LOCATION_ORDER, asking for the given driver's latest upload; the driver
 * uuid is fixed at construction and has no setter.
 */
package com.solvoza.driver.socket.message;

import com.solvoza.driver.socket.message.base.Message;
import com.solvoza.driver.socket.message.base.MessageType;

/**
 * 获取司机最近一次上传的专车里程信息
 */
public class GetLocationOrderMessage extends Message {
    private String driverUuid;

    public GetLocationOrderMessage(String driverUuid) {
        super(MessageType.GET_LOCATION_ORDER);
        this.driverUuid = driverUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }
}

package com.solvoza.driver.socket;

/**
 * The JSON carried in PushMessage#getContent.
 */
public class SocketPushContent {
    /**
     * Acknowledged with PushResponseMessage.
     */
    public String pushUuid;
    public Integer opCode;
    public SocketData data;
    /**
     * Not sent: SocketService fills it from data (mainOrderUuid before orderUuid).
     */
    public String orderUuid;
}

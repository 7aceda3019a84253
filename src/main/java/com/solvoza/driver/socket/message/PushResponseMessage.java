/*
 * Acknowledgement for a push, typed PUSH_RESPONSE. The push uuid, success flag and message are
 * fixed at construction. Only token has a setter, and it stays null until set.
 */
package com.solvoza.driver.socket.message;

import com.solvoza.driver.socket.message.base.Message;
import com.solvoza.driver.socket.message.base.MessageType;

/**
 * 推送反馈报文
 */
public class PushResponseMessage extends Message {
    /**
     * Carries the pushUuid from the SocketPushContent being acknowledged.
     */
    private String pushUuid;
    private boolean success;
    private String message;
    private String token;

    public PushResponseMessage(String pushUuid, boolean success, String message) {
        super(MessageType.PUSH_RESPONSE);
        this.pushUuid = pushUuid;
        this.success = success;
        this.message = message;
    }

    public String getPushUuid() {
        return pushUuid;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

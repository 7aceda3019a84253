/*
 * Reply to a login, with a success flag and a message text. success defaults to false, so
 * getSuccess reports failure unless setSuccess(true) was called.
 */
package com.solvoza.driver.socket.message;

import com.solvoza.driver.socket.message.base.Message;

/**
 * 登录反馈报文
 */
public class LoginResponseMessage extends Message {
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * Login frame typed LOGIN that says whether the sender is a driver or a passenger. from is fixed
 * at construction; token stays null until setToken is called.
 */
package com.solvoza.driver.socket.message;

import com.solvoza.driver.socket.message.base.Message;
import com.solvoza.driver.socket.message.base.MessageType;

/**
 * 登录报文
 */
public class LoginMessage extends Message {

    public enum From {
        DRIVER, PASSENGER
    }

    private From from;
    private String token;

    public LoginMessage(From from) {
        super(MessageType.LOGIN);
        this.from = from;
    }

    public From getFrom() {
        return from;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

package com.solvoza.driver.socket.message;

import com.solvoza.driver.socket.message.base.Message;

/**
 * 推送报文; content holds a SocketPushContent as JSON text.
 */
public class PushMessage extends Message {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

package com.solvoza.driver.socket.message.base;

/**
 * Fields every frame carries; a received frame is first read as this class to learn its type.
 */
public class Message {
    private MessageType type;
    private String clientUuid;

    public Message() {
    }

    public Message(MessageType type) {
        this.type = type;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }
}

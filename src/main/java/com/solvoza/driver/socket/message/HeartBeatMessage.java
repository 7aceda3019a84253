/*
 * Heartbeat frame typed HEART_BEAT; besides the type it sets only the client uuid given to the
 * constructor.
 */
package com.solvoza.driver.socket.message;

import com.solvoza.driver.socket.message.base.Message;
import com.solvoza.driver.socket.message.base.MessageType;

/**
 * 心跳报文
 */
public class HeartBeatMessage extends Message {

    public HeartBeatMessage(String clientUuid) {
        super(MessageType.HEART_BEAT);
        setClientUuid(clientUuid);
    }
}

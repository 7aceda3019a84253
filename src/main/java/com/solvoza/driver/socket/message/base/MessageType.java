package com.solvoza.driver.socket.message.base;

/**
 * Sent by name in the type field of every frame.
 */
public enum MessageType {
    LOGIN,
    LOGIN_RESPONSE,
    HEART_BEAT,
    UPLOAD_LOCATION,
    UPLOAD_LOCATION_RESPONSE,
    PUSH,
    PUSH_RESPONSE,
    GET_LOCATION_ORDER,
    GET_LOCATION_ORDER_RESPONSE
}

package com.solvoza.driver.socket;

import com.solvoza.driver.event.BaseEvent;

/**
 * Commands to SocketService; the codes and their payloads are listed in
 * SocketService#onSocketEvent.
 */
public class SocketEvent extends BaseEvent {
    public SocketEvent(int what) {
        super(what);
    }

    public SocketEvent(int what, Object obj1) {
        super(what, obj1);
    }

    public SocketEvent(int what, Object obj1, Object obj2) {
        super(what, obj1, obj2);
    }

    public SocketEvent(int what, Object obj1, Object obj2, Object obj3) {
        super(what, obj1, obj2, obj3);
    }
}

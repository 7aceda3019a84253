/*
 * Event with a what code and up to two payloads. Its two codes, 5000 and 6001, sit far above the
 * small values used by the other event classes.
 */
package com.solvoza.driver.event;

public class MsgEvent extends BaseEvent {
    public MsgEvent(int what) {
        super(what);
    }

    public MsgEvent(int what, Object obj1) {
        super(what, obj1);
    }

    public MsgEvent(int what, Object obj1, Object obj2) {
        super(what, obj1, obj2);
    }

    public static final int REFRESH_STATUS = 5000;
    public static final int SYSTEM_MESSAGE=6001;
}

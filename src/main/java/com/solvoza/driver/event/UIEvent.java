/*
 * Event for UI actions whose only code, CLEAR_PWD, is 1, with up to two payloads.
 */
package com.solvoza.driver.event;

public class UIEvent extends BaseEvent {
    public UIEvent(int what) {
        super(what);
    }

    public UIEvent(int what, Object obj) {
        super(what, obj);
    }

    public UIEvent(int what, Object obj1, Object obj2) {
        super(what, obj1, obj2);
    }

    public static final int CLEAR_PWD = 1;
}

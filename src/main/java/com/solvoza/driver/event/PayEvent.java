/*
 * Event reporting a payment outcome, success 1, failure 2 or removal 3, with up to two payload
 * objects passed to BaseEvent.
 */
package com.solvoza.driver.event;

public class PayEvent extends BaseEvent {
    public PayEvent(int what) {
        super(what);
    }

    public PayEvent(int what, Object obj) {
        super(what, obj);
    }

    public PayEvent(int what, Object obj1, Object obj2) {
        super(what, obj1, obj2);
    }

    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAIL = 2;
    public static final int PAY_REMOVE=3;
}

/*
 * Event for account changes: login 1, logout 2, password reset success 3 and account creation 4,
 * each with up to two payload objects.
 */
package com.solvoza.driver.event;

public class UserEvent extends BaseEvent {
    public UserEvent(int what) {
        super(what);
    }

    public UserEvent(int what, Object obj) {
        super(what, obj);
    }

    public UserEvent(int what, Object obj1, Object obj2) {
        super(what, obj1, obj2);
    }

    public static final int LOGIN = 1;
    public static final int LOGOUT = 2;
    public static final int RESET_PWD_SUCCESS = 3;
    public static final int ACCOUNT_WAS_CREATED = 4;

}

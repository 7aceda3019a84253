/*
 * Carries a code telling whether the app moved to the foreground (1) or to the background (2).
 */
package com.solvoza.driver.event;

public class AppVisibilityChangeEvent extends BaseEvent {
    public AppVisibilityChangeEvent(int what) {
        super(what);
    }
    public static final int APP_ENTERED_FOREGROUND = 1;
    public static final int APP_ENTERED_BACKGROUND = 2;
}

/*
 * Integer filter codes 1 to 4: all, real-time, appointment, rent.
 */
package com.solvoza.driver.config;

public class RemindType {
    public static final int ALL = 1;
    public static final int REALTIME = 2;
    public static final int APPOINT = 3;
    public static final int RENT = 4;
}

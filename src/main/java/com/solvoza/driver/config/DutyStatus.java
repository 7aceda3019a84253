/*
 * Duty codes are Strings, so compare them with equals, not ==.
 */
package com.solvoza.driver.config;

public class DutyStatus {
    /* 当前上班状态, 1 下班  2 上班*/
    public static final String OFF_DUTY = "1";
    public static final String ON_DUTY = "2";
}

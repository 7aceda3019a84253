/*
 * These flags are boxed Integer values, so compare them with equals or unbox them before numeric
 * checks.
 */
package com.solvoza.driver.config;

public class LoginStatus {
    public static final Integer IS_FIRST = 1;//第一次登陆
    public static final Integer IS_NOT_FIRST = 2;//非第一次登陆
}

/*
 * Only code 2 is named here; no other driver-type value has a constant.
 */
package com.solvoza.driver.config;

public class DriverType {

    public static final int SPECIAL = 2;//专车驾驶员
}

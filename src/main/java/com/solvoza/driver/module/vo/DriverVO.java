/*
 * Declares an empty class with no fields or methods.
 */
package com.solvoza.driver.module.vo;

public class DriverVO {

}

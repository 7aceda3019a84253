/*
 * Unwraps nullable boxed values, using "", 0 or 0.0 when null, and formats doubles to two
 * decimals.
 */
package com.cynemex.utils;

import java.text.DecimalFormat;

/**
 * 可空包装类型取值，null 时给默认值
 */
public class TypeUtils {

    public static String getValue(String value) {
        return value == null ? "" : value;
    }

    public static long getValue(Long value) {
        return value == null ? 0 : value;
    }

    public static double getValue(Double value) {
        return value == null ? 0 : value;
    }

    /**
     * 保留两位小数，如 5 得 "5.00"，null 得 "0.00"
     */
    public static String getValue2(Double value) {
        return new DecimalFormat("0.00").format(getValue(value));
    }
}

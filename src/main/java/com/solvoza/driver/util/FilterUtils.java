/*
 * ID check: the whole string must be 15 digits, or 17 digits followed by a digit, X or x.
 */
package com.solvoza.driver.util;

import android.text.TextUtils;

public class FilterUtils {

    /**
     * 身份证号：15位数字，或17位数字加一位数字或X
     */
    public static boolean idFilter(String idCard) {
        return !TextUtils.isEmpty(idCard) && idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }
}

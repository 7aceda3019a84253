/*
 * Validates a password by regex. Only ASCII letters and digits are allowed, at least one of each
 * is required, and null fails.
 */
package com.cynemex.utils.text;

/**
 * 正则校验
 */
public class RegUtils {

    /**
     * 密码格式：8-16 位，须同时含字母和数字
     */
    public static boolean isStringFormatCorrectNew(String str) {
        return str != null && str.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{8,16}$");
    }
}

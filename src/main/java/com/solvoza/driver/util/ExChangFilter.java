/*
 * Input filter that turns each lowercase x in new input into X; input without an x returns null,
 * so Android keeps it as typed.
 */
package com.solvoza.driver.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 身份证号输入：小写x换成大写X
 */
public class ExChangFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        return input.contains("x") ? input.replace('x', 'X') : null;
    }
}

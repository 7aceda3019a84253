/*
 * Refuses an edit to an amount field when the resulting text would have too many decimals or would
 * exceed the maximum.
 */
package com.solvoza.driver.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：限制小数位数和最大值
 */
public class PointFilter implements InputFilter {

    private final int mDigits;
    private final double mMax;

    /**
     * Whole numbers only, as fits an int.
     */
    public PointFilter() {
        this(0, Integer.MAX_VALUE);
    }

    public PointFilter(int digits, double max) {
        mDigits = digits;
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Checks the whole text as it would read after the edit, not just the inserted piece.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        String regex = mDigits > 0 ? "\\d*(\\.\\d{0," + mDigits + "})?" : "\\d*";
        if (!result.matches(regex)) {
            // Returning the replaced span leaves the field unchanged; with 2 digits, typing 3
            // after 12.45 gives 12.453 and is refused.
            return dest.subSequence(dstart, dend);
        }
        // Empty text and a lone dot skip parsing, since parseDouble would throw on them.
        if (result.length() > 0 && !result.equals(".") && Double.parseDouble(result) > mMax) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}

/*
 * Strips spaces from each edit to a text field and shows a short toast when it does.
 */
package com.solvoza.driver.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * 禁止输入空格
 */
public class SpaceFilter implements InputFilter {

    private final Context mContext;

    public SpaceFilter(Context context) {
        mContext = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        if (!input.contains(" ")) {
            return null;
        }
        Toast.makeText(mContext, "不能输入空格", Toast.LENGTH_SHORT).show();
        // Returning the cleaned piece still inserts the rest, so pasting "a b" enters "ab".
        return input.replace(" ", "");
    }
}

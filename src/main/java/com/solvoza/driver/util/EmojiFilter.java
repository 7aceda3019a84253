/*
 * Input filter that removes emoji-like chars from typed or pasted text, checking one UTF-16 char
 * at a time.
 */
package com.solvoza.driver.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 禁止输入表情
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        boolean removed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isEmoji(c)) {
                removed = true;
            } else {
                sb.append(c);
            }
        }
        // Null tells Android to keep the input unchanged; a returned String replaces it and
        // carries no spans.
        return removed ? sb.toString() : null;
    }

    /**
     * Surrogate halves (most emoji) and the symbol, dingbat and variation-selector blocks.
     */
    private static boolean isEmoji(char c) {
        // Because each surrogate half is tested, every char outside the Basic Multilingual Plane
        // is dropped, emoji or not.
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || (c >= 0xFE00 && c <= 0xFE0F)
                || c == 0x200D || c == 0x20E3;
    }
}

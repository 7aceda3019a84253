/*
 * Adds nothing to AppCompatCheckBox: both constructors pass straight through, so state, listeners
 * and styling are the base class's.
 */
package com.solvoza.driver.widget.select;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 勾选框, 用CompoundButton的选中状态和监听
 */
public class SmoothCheckBox extends AppCompatCheckBox {

    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

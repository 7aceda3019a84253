/*
 * An AppCompatEditText that forces single-line input. Every constructor stores the context and
 * runs the same setup, which also attaches a text watcher.
 */
package com.solvoza.driver.module.recruit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 单行输入框
 */

public class MyEditText extends AppCompatEditText {
    private Context mContext;

    public MyEditText(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Called from all three constructors, so the single-line setting applies whether the view is
     * created in code or inflated from a layout.
     */
    private void init() {

        // Keeps the text on one horizontally scrolling line instead of wrapping.
        setSingleLine();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Defers entirely to the parent, so touches behave as in a normal EditText; a listener set
        // with setOnTouchListener runs first and can consume the event before this is reached.
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

    }
}

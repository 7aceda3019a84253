/*
 * A vertical index of the 26 letters and #, each drawn in an equal slot of the view's height. A
 * touch is mapped to a slot, and when the slot changes, the listener gets the letter and the
 * optional dialog shows it. mChoose holds the touched slot, or -1 when there is none, and onDraw
 * uses it to pick the highlight color.
 */
package com.solvoza.driver.widget.slide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引条: 触摸到的字母回调给监听, 并在tvDialog中显示
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mChoose = -1;
    private TextView mTvDialog;
    private OnTouchLetterChangeListener mListener;

    public interface OnTouchLetterChangeListener {
        void letterChange(String letter);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the letters follow the user's font size setting.
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTvDialog(TextView tvDialog) {
        mTvDialog = tvDialog;
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#FF8929") : Color.GRAY);
            // The baseline sits at the bottom of the slot less the descent, which keeps each
            // letter inside its slot.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 1) - mPaint.descent(), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch height in proportion: in a 540 px view, y = 65 gives 65 / 540 * 27 =
        // 3.25, truncated to 3, which is D.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            if (mTvDialog != null) {
                mTvDialog.setVisibility(INVISIBLE);
            }
        } else if (index != mChoose && index >= 0 && index < LETTERS.length) {
            mChoose = index;
            if (mListener != null) {
                mListener.letterChange(LETTERS[index]);
            }
            if (mTvDialog != null) {
                mTvDialog.setText(LETTERS[index]);
                mTvDialog.setVisibility(VISIBLE);
            }
        }
        invalidate();
        // Always returns true, so the view keeps receiving the rest of the gesture.
        return true;
    }
}

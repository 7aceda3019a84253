/*
 * Slide-to-confirm control. The user drags a foreground panel to the right; if it is released far
 * enough along, the panel moves off to the right and the SlideListener fires, and otherwise it
 * snaps back. Label text and size come from android:text and android:textSize. resetView returns
 * the panel to its start after a completed slide.
 */
package com.solvoza.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvoza.driver.R;

public class SlideView extends LinearLayout implements View.OnTouchListener {

    private FrameLayout mForeground;

    private TextView mTvContent;

    private float mDownX = 0;

    private SlideListener mSlideListener;

    /**
     * The order of this array sets the TypedArray indices, so text is read at 0 and textSize at 1.
     */
    private static final int[] mAttr = new int[]{
            android.R.attr.text,
            android.R.attr.textSize
    };

    private String mContent;
    private float mTextSize;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, mAttr);
        mContent = typedArray.getString(0);
        // The size is in pixels and is 0 when absent; initView applies it only when it is
        // positive.
        mTextSize = typedArray.getDimension(1, 0);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_slide, this, false);
        addView(rootView);
        mForeground = rootView.findViewById(R.id.foreground);
        mTvContent = rootView.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(mContent)) {
            mTvContent.setText(mContent);
        }
        if (mTextSize > 0) {
            mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
        mForeground.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the foreground's background bounds returns false, so this
                // listener gets no more events from that gesture.
                Rect bounds = mForeground.getBackground().getBounds();
                if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                    return false;
                }
                // This stops a scrolling parent from taking over the drag; it is released again on
                // up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Screen coordinates are used because the panel itself moves, which would shift
                // event.getX during the drag.
                mDownX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                move(event.getRawX() - mDownX);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                up(event.getRawX() - mDownX);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                mForeground.setTranslationX(0);
                break;
        }
        return true;
    }

    private void move(float deltaX) {
        // Only rightward drags move the panel. For example, with a left of 0, a drag of -20 gives
        // -20 and the panel stays at 0.
        float futureLeft = mForeground.getLeft() + deltaX;
        if (futureLeft >= 0) {
            mForeground.setTranslationX(deltaX);
        } else {
            mForeground.setTranslationX(0);
        }
    }

    private void up(float deltaX) {
        // The release threshold is 70% of this view's width. At a width of 500, a drag of 350 or
        // more completes the slide, and 349 snaps back.
        if (deltaX >= getWidth() * 0.7) {
            mForeground.setTranslationX(getWidth());
            if (mSlideListener != null) {
                mSlideListener.onSlideOver();
            }
        } else {
            mForeground.setTranslationX(0);
        }
    }

    public void setOnSlideListener(SlideListener slideListener) {
        mSlideListener = slideListener;
    }

    /**
     * 设置内容
     */
    public void setContent(String content) {
        requestLayout();
        mContent = content;
        mTvContent.setText(mContent);
        // Without a unit, setTextSize uses scaled pixels, so this sets 30sp and replaces any size
        // from XML.
        mTvContent.setTextSize(30);
    }

    /**
     * 滑动满足松手回调
     */
    public interface SlideListener {
        void onSlideOver();
    }

    public void resetView() {
        requestLayout();
        mForeground.setTranslationX(0);
    }
}

/*
 * Draws a vertical picker whose middle slot shows mCurrentItem, with its neighbours above and
 * below, and lets a vertical drag change the selection. Drag distance collects in mOffset, which
 * shifts every drawn row. Whenever mOffset passes half an item, setCurrentItem moves the index and
 * mOffset is pulled back by a full item, so the rows don't jump. Releasing sets mOffset to 0,
 * snapping the rows to the current item. Every index change goes through setCurrentItem, which
 * wraps or clamps the index and notifies listeners only on a real change.
 */
package com.cynemex.view.wheel.hh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cynemex.view.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器: 拖动换项, 松手停在最近一项; 中间一项为当前项
 */
public class WheelView extends View {

    private ArrayWheelAdapter<?> mAdapter;
    private int mVisibleItems = 5;
    private boolean mCyclic;
    private int mCurrentItem;
    /**
     * Pixel shift of the rows from their resting place during a drag; positive when the finger
     * moved down.
     */
    private float mOffset;
    private float mLastY;
    private final int mItemHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> mListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each row is 40dp; at density 2 that is 80px, so five visible items ask onMeasure for a
        // 400px height.
        mItemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        mPaint.setTextSize((int) (16 * context.getResources().getDisplayMetrics().density));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        mOffset = 0;
        // Keeps the old selection when it fits the new adapter, else moves it to the last item.
        // With an empty adapter setCurrentItem returns early and the index is left as it was.
        setCurrentItem(Math.min(mCurrentItem, Math.max(count() - 1, 0)));
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 超出范围时循环模式取余, 否则取边界
     */
    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        // With 5 items, -1 becomes 4 when cyclic and 0 otherwise; 7 becomes 2 when cyclic and 4
        // otherwise.
        index = mCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * mVisibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float centerY = getHeight() / 2f;
        // Half of ascent plus descent; subtracting it from a row's center puts the text vertically
        // centered on that row.
        float textOffset = (mPaint.descent() + mPaint.ascent()) / 2;
        mPaint.setColor(Color.LTGRAY);
        // These two lines mark the top and bottom of the middle slot.
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);
        // One extra row beyond each visible edge, e.g. 5 visible items give rows -3 to 3, so a row
        // sliding in during a drag is already drawn.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            // Cyclic mode wraps the index; otherwise rows past either end are skipped. With an
            // empty adapter every row is skipped, so the adapter is never read.
            if (mCyclic && count > 0) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(mAdapter.getItemText(index).toString(), getWidth() / 2f,
                    centerY + i * mItemHeight + mOffset - textOffset, mPaint);
        }
    }

    /**
     * 拖动超过半项高度即换到相邻项
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Example with 80px rows: an mOffset of 50 passes 40, becomes -30, and the
                // previous item is selected. Without cyclic mode the loop stops at the first item,
                // and mOffset keeps growing until release.
                while (mOffset > mItemHeight / 2f && (mCyclic || mCurrentItem > 0)) {
                    mOffset -= mItemHeight;
                    setCurrentItem(mCurrentItem - 1);
                }
                // Mirror case for an upward drag, stopping at the last item unless cyclic.
                while (mOffset < -mItemHeight / 2f && (mCyclic || mCurrentItem < count() - 1)) {
                    mOffset += mItemHeight;
                    setCurrentItem(mCurrentItem + 1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                break;
        }
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }
}

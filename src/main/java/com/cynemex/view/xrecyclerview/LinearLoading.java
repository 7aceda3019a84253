/*
 * List footer that shows one of five states with a progress bar and a line of text. setState sets
 * the visibility of both children and of the footer itself, and picks the text. The constructor
 * gives the footer RecyclerView layout params so it can sit as a list row, and starts it idle.
 */
package com.cynemex.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


/**
 * 列表底部的加载更多view: 加载中, 可加载, 没有更多, 加载失败, 隐藏
 */
public class LinearLoading extends LinearLayout {

    /**
     * Values passed to setState. Idle and hide share the default text; hide also sets the footer
     * and its text to GONE.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_HIDE = 4;

    private final ProgressBar mProgress;
    private final TextView mText;
    private int mState = STATE_IDLE;

    public LinearLoading(Context context) {
        this(context, null);
    }

    public LinearLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 20dp; at density 3 that is a 60px progress bar and 30px of text padding on each side.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(size, size));
        mText = new TextView(context);
        mText.setPadding(size / 2, size / 2, size / 2, size / 2);
        addView(mText);
        setState(STATE_IDLE);
    }

    public int getState() {
        return mState;
    }

    /**
     * 隐藏时子view都为GONE, 高度为0, 不占列表空间
     */
    public void setState(int state) {
        mState = state;
        // The progress bar shows only while loading; every other state shows just the text.
        mProgress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        mText.setVisibility(state == STATE_HIDE ? GONE : VISIBLE);
        setVisibility(state == STATE_HIDE ? GONE : VISIBLE);
        switch (state) {
            case STATE_LOADING:
                mText.setText("正在加载...");
                break;
            case STATE_NO_MORE:
                mText.setText("没有更多了");
                break;
            case STATE_FAILED:
                mText.setText("加载失败，点击重试");
                break;
            // Idle, hide and any unknown value get this text.
            default:
                mText.setText("上拉加载更多");
        }
    }
}

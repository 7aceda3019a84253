/*
 * A NestedScrollView that appends a footer to its content and asks a listener to load more when
 * the user drags at the bottom. The footer is added on the first measure pass. onTouchEvent shows
 * it with a loading hint and schedules onLoadMore after a delay. The public methods let the caller
 * hide the footer, show it again, or show a no-more hint, and do nothing before the first measure
 * because foodView is still null.
 */
package com.solvoza.driver.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.solvoza.driver.R;

/**
 * des: 继承自NestedScrollView, 在其基础上增加上拉加载footview
 */

public class XScrollView extends NestedScrollView {
    /**
     * Makes sure the footer is added only once across repeated measure passes.
     */
    private boolean          isMeasure;
    private View             foodView;
    private XScrollViewListener listener;

    private TextView hint;

    /**
     * Created with the view, so the delayed load calls run on the looper of the thread that built
     * it.
     */
    private Handler handler = new Handler();
    /**
     * Delay in milliseconds before onLoadMore runs.
     */
    private final int DELAY = 800;

    public XScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 禁止焦点
        setFocusable(false);
    }

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 首次测量时添加底部View
        if (!isMeasure) {
            // By now the content child must exist and be a ViewGroup, since addFoodView appends
            // the footer to it.
            isMeasure = true;
            addFoodView();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int scrollY = getScrollY();//垂直滚动条当前y值
                // Requires some scroll, so a drag while unscrolled, including on content shorter
                // than the view, never triggers a load.
                if (scrollY > 0) {
                    // At the bottom when the content height fits within the scroll offset plus the
                    // visible height.
                    if (getChildAt(0).getMeasuredHeight() <= scrollY + getHeight()) {
                        if (foodView != null) {
                            foodView.setVisibility(View.VISIBLE);
                            hint.setText(getContext().getResources().getString(R.string.loading));
                        }
                        // Each move event at the bottom replaces any pending delayed call, so one
                        // drag triggers onLoadMore once, 800 ms after its last move at the bottom.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onLoadMore();
                                }
                            }
                        }, DELAY);
                    }
                }
                break;
        }
        // The event is always passed on, so normal scrolling still works.
        return super.onTouchEvent(ev);
    }

    public void setXScrollViewListener(XScrollViewListener listener) {
        this.listener = listener;
    }

    public   void addFoodView() {
        // 设置底部
        foodView = LayoutInflater.from(getContext()).inflate(R.layout.view_xscrollview_footer, null);
        //隐藏
        foodView.setVisibility(View.GONE);
        hint = (TextView) foodView.findViewById(R.id.hint);
        ViewGroup childAt = (ViewGroup) getChildAt(0);
        // Appended after the child's existing views, so the footer sits at the end of the content.
        childAt.addView(foodView, childAt.getChildCount());
    }

    /**
     * Both branches do nothing before the footer exists.
     */
    public  void setPullLoadEnable(boolean enable) {
        if(enable&&foodView!=null){
            foodView.setVisibility(View.VISIBLE);
            hint.setText(getContext().getResources().getString(R.string.loading));
        }else if(foodView!=null){
            foodView.setVisibility(View.GONE);
        }
    }

    public  void stopLoadMore() {
        if(foodView!=null){
            foodView.setVisibility(View.GONE);
        }
    }

    public  void showNoMoreHint() {
        if(foodView!=null){
            foodView.setVisibility(View.VISIBLE);
            hint.setText(getContext().getResources().getString(R.string.no_more));
        }
    }

    public interface XScrollViewListener {
        void onLoadMore();
    }
}

/*
 * XRecyclerView with shorter names for its listener and end-of-load calls.
 */
package com.cynemex.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;

import com.cynemex.view.xrecyclerview.LinearLoading;
import com.cynemex.view.xrecyclerview.XRecyclerView;

/**
 * 下拉刷新加载更多的列表, 以setRefreshing(false)和hasNoMoreData结束一次加载
 */
public class ExRefreshView extends XRecyclerView {

    public ExRefreshView(Context context) {
        this(context, null);
    }

    public ExRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshListener(RefreshViewListener listener) {
        setXRecyclerViewListener(listener);
    }

    /**
     * 结束刷新, 也结束正在进行的加载更多
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // If a refresh ends while the load-more footer is still in its loading state, the footer
        // is reset to idle so both end together.
        if (!refreshing && mLoading.getState() == LinearLoading.STATE_LOADING) {
            mLoading.setState(LinearLoading.STATE_IDLE);
        }
    }

    /**
     * 结束加载; true时显示没有更多, 不再加载
     */
    public void hasNoMoreData(boolean noMore) {
        setLoadComplete(noMore);
    }
}

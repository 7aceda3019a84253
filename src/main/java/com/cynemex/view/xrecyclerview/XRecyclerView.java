/*
 * Wraps a RecyclerView in a pull-to-refresh layout and adds a LinearLoading footer whose state
 * decides whether load-more may start. Pulling calls onRefresh, which resets the footer to idle
 * and tells the listener. Reaching the bottom while the footer is idle, or tapping it when idle or
 * failed, calls loadMore, which marks the footer loading and tells the listener. The caller ends
 * each round with refreshComplete, setLoadComplete, setLoadHide or loadFailed, and the footer
 * state each of these sets gates the next load.
 */
package com.cynemex.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynemex.adapter.SuperAdapter;

/**
 * 下拉刷新(SwipeRefreshLayout) + 滑到底部加载更多的列表, 底部view由LinearLoading显示加载状态
 */
public class XRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private final RecyclerView mRecyclerView;
    protected final LinearLoading mLoading;
    private IXRecyclerViewListener mListener;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLoading = new LinearLoading(context);
        // Taps start a load only from the failed or idle state; while loading or after no-more
        // they do nothing.
        mLoading.setOnClickListener(v -> {
            if (mLoading.getState() == LinearLoading.STATE_FAILED
                    || mLoading.getState() == LinearLoading.STATE_IDLE) {
                loadMore();
            }
        });
        setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Fires once scrolling stops with no room left to scroll down. Only the idle state
                // triggers it, so a failed footer waits for a tap and a no-more footer stops
                // loading.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                        && mLoading.getState() == LinearLoading.STATE_IDLE) {
                    loadMore();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 加载更多的view作为尾部加到适配器
     */
    public void setAdapter(SuperAdapter<?> adapter) {
        adapter.addFooterView(mLoading);
        mRecyclerView.setAdapter(adapter);
    }

    public void setXRecyclerViewListener(IXRecyclerViewListener listener) {
        mListener = listener;
    }

    /**
     * 显示刷新并回调onRefresh, 下拉时也走这里
     */
    @Override
    public void onRefresh() {
        setRefreshing(true);
        // Returning the footer to idle lets load-more run again after an earlier no-more or failed
        // state.
        mLoading.setState(LinearLoading.STATE_IDLE);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void loadMore() {
        // No load-more runs during a refresh or without a listener; in both cases the footer state
        // is left unchanged.
        if (isRefreshing() || mListener == null) {
            return;
        }
        mLoading.setState(LinearLoading.STATE_LOADING);
        mListener.onLoadMore();
    }

    public void refreshComplete() {
        // Only stops the spinner; the footer keeps its state.
        setRefreshing(false);
    }

    /**
     * 加载更多结束, noMore为true时显示没有更多, 不再加载
     */
    public void setLoadComplete(boolean noMore) {
        setRefreshing(false);
        mLoading.setState(noMore ? LinearLoading.STATE_NO_MORE : LinearLoading.STATE_IDLE);
    }

    /**
     * 隐藏加载更多, 不再加载
     */
    public void setLoadHide() {
        mLoading.setState(LinearLoading.STATE_HIDE);
    }

    /**
     * 刷新或加载失败, 点击底部重试
     */
    public void loadFailed() {
        // Also used after a failed refresh, so the footer then asks for a tap, and the tap runs
        // loadMore rather than a refresh.
        setRefreshing(false);
        mLoading.setState(LinearLoading.STATE_FAILED);
    }
}

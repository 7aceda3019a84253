/*
 * Callbacks XRecyclerView makes on pull-to-refresh and on reaching the list end.
 */
package com.cynemex.view.xrecyclerview;

/**
 * 下拉刷新和上拉加载更多的回调
 */
public interface IXRecyclerViewListener {

    void onRefresh();

    void onLoadMore();
}

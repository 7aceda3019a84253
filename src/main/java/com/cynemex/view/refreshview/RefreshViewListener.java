package com.cynemex.view.refreshview;

import com.cynemex.view.xrecyclerview.IXRecyclerViewListener;

/**
 * ExRefreshView的下拉刷新和加载更多回调
 */
public interface RefreshViewListener extends IXRecyclerViewListener {
}

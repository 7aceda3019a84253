/*
 * SuperAdapter subclass that passes its arguments straight through and adds no behavior of its
 * own.
 */
package com.cynemex.view.refreshview;

import android.content.Context;

import com.cynemex.adapter.SuperAdapter;

import java.util.List;

/**
 * 刷新列表(ExRefreshView, XRecyclerView)用的适配器, 尾部由刷新view加上加载更多
 */
public abstract class RefreshAdapter<T> extends SuperAdapter<T> {

    public RefreshAdapter(Context context, List<T> list, int layoutId) {
        super(context, list, layoutId);
    }
}

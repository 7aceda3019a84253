/*
 * Callback that receives the data position, the clicked view and the item at that position.
 */
package com.cynemex.adapter;

import android.view.View;

/**
 * 列表项(或项内控件)点击事件, position 为数据位置(不含头部)
 */
public interface OnClickListener<T> {
    void onClick(int position, View view, T item);
}

/*
 * Contract that picks a view type from a position and its data, then a layout for each type.
 */
package com.cynemex.adapter;

/**
 * 多布局类型: 按位置和数据给出类型, 按类型给出布局
 */
public interface IMulItemViewType<DATA> {

    int getItemViewType(int position, DATA data);

    int getLayoutId(int viewType);
}

/*
 * Presents an array to a wheel as an item count and the text of each entry.
 */
package com.cynemex.view.wheel.adapter;

import android.content.Context;

/**
 * 数组数据的滚轮适配器
 */
public class ArrayWheelAdapter<T> {

    private final T[] mItems;

    public ArrayWheelAdapter(Context context, T[] items) {
        mItems = items;
    }

    public int getItemsCount() {
        return mItems.length;
    }

    public CharSequence getItemText(int index) {
        T item = mItems[index];
        // Null entries show as empty text.
        return item == null ? "" : item.toString();
    }
}

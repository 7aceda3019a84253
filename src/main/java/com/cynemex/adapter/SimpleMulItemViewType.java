/*
 * Base for adapters with one item layout: every position reports view type 0.
 */
package com.cynemex.adapter;

public abstract class SimpleMulItemViewType<DATA> implements IMulItemViewType<DATA> {
    @Override
    public int getItemViewType(int position, DATA data) {
        return 0;
    }

}

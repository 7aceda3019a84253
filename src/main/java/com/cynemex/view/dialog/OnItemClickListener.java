/*
 * A callback taking a position; TipsDialog sends 0 for cancel and 1 for confirm.
 */
package com.cynemex.view.dialog;

/**
 * 点击事件
 * <p>
 */

public interface OnItemClickListener {
    void ItemClick(int position);
}

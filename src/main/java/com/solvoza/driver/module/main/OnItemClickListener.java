/*
 * Click callback by index; PrivacyDialog reports 0 for cancel and 1 for confirm.
 */
package com.solvoza.driver.module.main;

public interface OnItemClickListener {
    void ItemClick(int position);
}

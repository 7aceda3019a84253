/*
 * Callback for the seat picker: the chosen number, or cancel.
 */
package com.solvoza.driver.widget.dialog;

public interface OnNumberListener {

    void onComfig(int num);

    void onCancel();
}

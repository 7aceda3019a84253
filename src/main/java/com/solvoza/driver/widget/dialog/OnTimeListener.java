/*
 * Callback for the time picker: year, date label, time, or cancel.
 */
package com.solvoza.driver.widget.dialog;

public interface OnTimeListener {

    void onComfig(String year, String date, String time);

    void onCancel();
}

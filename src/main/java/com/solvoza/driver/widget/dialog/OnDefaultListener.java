/*
 * Callback for the confirm and cancel buttons of DialogCreator.defaultDialog.
 */
package com.solvoza.driver.widget.dialog;

public interface OnDefaultListener {

    void onComfig();

    void onCancel();
}

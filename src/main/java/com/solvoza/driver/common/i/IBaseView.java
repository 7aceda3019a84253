/*
 * View contract for an activity check, toasts by text or string resource id, and a loading
 * indicator.
 */
package com.solvoza.driver.common.i;

public interface IBaseView<T> {
    boolean isActive();

    void toast(String message);

    void toast(int strId);

    void showLoadingView(boolean cancelable);

    void hideLoadingView();
}

/*
 * Presenter contract made of two no-argument lifecycle calls, subscribe and unsubscribe.
 */
package com.solvoza.driver.common.i;

public interface IBasePresenter {
    void subscribe();

    void unsubscribe();
}

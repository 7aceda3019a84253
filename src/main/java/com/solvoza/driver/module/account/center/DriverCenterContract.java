/*
 * Pairs a view that shows an avatar from a URL with a presenter that requests driver info and an
 * avatar change.
 */
package com.solvoza.driver.module.account.center;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;

public interface DriverCenterContract {
    interface View extends IBaseView<Presenter> {
        void showAvatar(String url);
    }

    interface Presenter extends IBasePresenter {
        void reqDriverInfo();
        void reqChangeAvatar();
    }
}

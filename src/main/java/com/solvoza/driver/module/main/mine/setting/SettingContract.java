/*
 * Pairs the settings screen's callbacks with the presenter calls it makes: the logout request, the
 * screen-light read and write, and the logout and debug-version result hooks.
 */
package com.solvoza.driver.module.main.mine.setting;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;

public interface SettingContract {

    interface View extends IBaseView<Presenter> {
        void logoutSuccess();
        void showDebugVersion();
    }

    interface Presenter extends IBasePresenter {
        void reqLogout();
        void setScreenStatue(boolean klg);
        boolean getScreenStatue();
    }

}

/*
 * Pairs the callbacks the password screen implements with the presenter operations it calls: a
 * password reset, followed by a logout once the reset succeeds.
 */
package com.solvoza.driver.module.account.modify;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;

public interface PwdModifyContract {

    interface View extends IBaseView<Presenter> {

        void resetSucc();

        void resetFail(int code, String Message);

        void logoutSuccess();
    }

    interface Presenter extends IBasePresenter {

        // 重置密码
        void resetPw(String newPassWord, String oldPassWord);
        // 登出，跳转登陆界面
        void reqLogout();
    }
}

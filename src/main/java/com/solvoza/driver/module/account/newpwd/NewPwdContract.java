/*
 * Pairs the reset-password presenter, which takes phone, code, id card and new password, with the
 * view it calls back through resetSuccess.
 */
package com.solvoza.driver.module.account.newpwd;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;

public interface NewPwdContract {
    interface Presenter extends IBasePresenter{
        void resetPwd(String phone, String code, String idCard, String password);
    }

    interface View extends IBaseView<Presenter>{
        void resetSuccess(boolean isNeverLogin);
    }
}

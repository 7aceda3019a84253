/*
 * Pairs the code screen's presenter and view. The presenter sends and verifies codes, and the view
 * receives the sent notice, the countdown seconds, the verified code and requests to reset the
 * input.
 */
package com.solvoza.driver.module.account.code;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;

public interface CodeContract {
    interface Presenter extends IBasePresenter {
        void sendCode(String phoneNum);

        void verifyCode(String phoneNum, String code);
    }

    interface View extends IBaseView<Presenter> {
        void sendCodeSuccess();

        void setTimerDisplay(int time);

        void verifyCodeSuccess(String code);

        void resetCodeInput();
    }
}

/*
 * Pairs the identity-check screen with its presenter: the presenter takes a phone and ID number,
 * and the view receives both back on success.
 */
package com.solvoza.driver.module.account.identity;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;

/**
 * 验证身份
 */
public interface IdentifyContract {

    interface View extends IBaseView<Presenter> {
        void verifySuccess(String phone, String idCard);

    }

    interface Presenter extends IBasePresenter {
        void reqVerify(String phone, String idCard);
    }
}

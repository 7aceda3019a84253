/*
 * Pairs a presenter that updates a message's status by uuid with a view that is told when that
 * update succeeded.
 */
package com.solvoza.driver.module.main.mine.message.details;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;

public interface MessageDetailsContract {

    interface View extends IBaseView<Presenter> {
        void updateSuccess();
    }


    interface Presenter extends IBasePresenter {
        void updateMsg(String uuid, int status);
    }
}

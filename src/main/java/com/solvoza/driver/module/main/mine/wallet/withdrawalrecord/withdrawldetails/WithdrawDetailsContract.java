/*
 * Ties the withdrawal details screen to its presenter: the presenter is asked for a cash record
 * id's details through reqWithdrawDetails and answers by handing the fetched entity to
 * showWithdrawDetails.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.data.entity.WithdrawalDetailsEntity;

/**
 * 提现详情：presenter 按提现记录 id 取详情，view 展示
 */
public interface WithdrawDetailsContract {
    interface View extends IBaseView<Presenter> {
        void showWithdrawDetails(WithdrawalDetailsEntity details);
    }

    interface Presenter extends IBasePresenter {
        void reqWithdrawDetails(String cashUuid);
    }
}

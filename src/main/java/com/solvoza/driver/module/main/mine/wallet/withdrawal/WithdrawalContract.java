/*
 * Defines both sides of the withdrawal screen. The presenter loads driver data and submits a
 * withdrawal with amount, account, channel code and password; the view receives that data and the
 * success or failure outcome.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawal;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.main.mine.wallet.MyWalletContract;
import com.solvoza.driver.module.vo.WithdrawalVO;

public interface WithdrawalContract {

    interface View extends IBaseView<MyWalletContract.Presenter> {
        void showDriverInfo(WithdrawalVO vo);
        void withdrawalSucc();
        void withdrawalFail(int errCode, String errMsg);
    }

    interface Presenter extends IBasePresenter {
        void reqDriverInfo();
        void withdrawal(String withdrawalMoney, String collectNo, int collectType, String collectPwd);
    }
}

/*
 * Pairs the record screen's view and presenter, where the presenter is asked for a page by number
 * and the view receives that page's records as one list.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.main.mine.wallet.MyWalletContract;
import com.solvoza.driver.module.vo.WithdrawaleRecordVO;

import java.util.List;

public interface WithdrawaleRecordContract {
    interface View extends IBaseView<MyWalletContract.Presenter> {
        void showWithdrawaleRecord(List<WithdrawaleRecordVO> datas);
    }
    
    interface Presenter extends IBasePresenter {
        void reqWithdrawaleRecord(int page);
    }
}

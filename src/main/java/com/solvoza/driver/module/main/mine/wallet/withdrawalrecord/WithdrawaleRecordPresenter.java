/*
 * Loads one page of withdrawal records from UserRepository, converts each entry to
 * WithdrawaleRecordVO, and hands the whole page to the view in a single call.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.vo.WithdrawaleRecordVO;
import com.cynemex.utils.RxUtil;

import javax.inject.Inject;

public class WithdrawaleRecordPresenter extends BasePresenter implements WithdrawaleRecordContract.Presenter {
    UserRepository mUserRepository;
    WithdrawaleRecordContract.View mView;
    
    @Inject
    public WithdrawaleRecordPresenter(UserRepository repository, WithdrawaleRecordContract.View view) {
        mUserRepository = repository;
        mView = view;
    }
    
    @Override
    public void reqWithdrawaleRecord(int page) {
        // flatMapIterable splits the list into single items for createFrom, and toList gathers
        // them back into one list once the source completes. The loading view shows on subscribe
        // and hides after success or error. Errors go to showNetworkError with the network_error
        // message.
        mUserRepository.widthdrawalRecord(page).flatMapIterable(list -> list)
                .map(WithdrawaleRecordVO::createFrom).toList()
                .compose(RxUtil.applySchedulers()).doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView()).subscribe(result -> {
                    mView.showWithdrawaleRecord(result);
                }, e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
    }
}

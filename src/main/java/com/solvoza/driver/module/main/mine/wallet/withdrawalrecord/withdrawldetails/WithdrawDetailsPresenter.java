/*
 * Fetches one withdrawal record's details through UserRepository and pushes either the entity or
 * an error to the view.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.cynemex.utils.RxUtil;

import javax.inject.Inject;

public class WithdrawDetailsPresenter extends BasePresenter implements WithdrawDetailsContract.Presenter {
    UserRepository mUserRepository;
    WithdrawDetailsContract.View mView;

    @Inject
    public WithdrawDetailsPresenter(UserRepository repository, WithdrawDetailsContract.View view) {
        mUserRepository = repository;
        mView = view;
    }

    @Override
    public void reqWithdrawDetails(String cashUuid) {
        // The loading view appears on subscribe and is hidden after success or error alike, and
        // failures go to the shared showNetworkError with the network_error string. Each call adds
        // its own subscription, so a second call does not cancel the first.
        mSubscriptions.add(mUserRepository.getWithdrawalInfo(cashUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(mView::showWithdrawDetails,
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }
}

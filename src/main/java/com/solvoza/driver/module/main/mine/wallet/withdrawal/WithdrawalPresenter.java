/*
 * Connects the withdrawal screen to UserRepository. reqDriverInfo asks the repository to refresh,
 * then converts the user-info stream into a WithdrawalVO for the view. withdrawal runs amount,
 * account and password through RandomUtil.RandomEncrypt, keeps the channel code as is, and reports
 * success or failure back to the view. Both calls show a loading view on subscribe and hide it
 * when the stream ends, whether it succeeds or fails.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawal;

import android.annotation.SuppressLint;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.vo.WithdrawalVO;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;
import com.socks.library.KLog;

import javax.inject.Inject;

public class WithdrawalPresenter extends BasePresenter implements WithdrawalContract.Presenter {
    private UserRepository mUserRepository;
    private WithdrawalContract.View mView;

    @Inject
    public WithdrawalPresenter(UserRepository repository, WithdrawalContract.View view){
        mUserRepository = repository;
        mView = view;
    }

    @SuppressLint("CheckResult")
    @Override
    public void reqDriverInfo() {
        mUserRepository.refreshUserInfo();
        // Failures are only logged through KLog; the view gets no callback and keeps its
        // placeholder amounts.
        mUserRepository.getUserInfo()
                .map(response -> WithdrawalVO.createFrom(response))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(vo -> mView.showDriverInfo(vo),KLog::e);
    }

    @SuppressLint("CheckResult")
    @Override
    public void withdrawal(String wdMoney, String wdAccountText, int collectType, String loginPassword) {
        mUserRepository.withdrawal(RandomUtil.RandomEncrypt(wdMoney), RandomUtil.RandomEncrypt(wdAccountText), collectType, RandomUtil.RandomEncrypt(loginPassword))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(resultResponse -> mView.withdrawalSucc(),throwable -> {
                    // The generic network-error handling runs first. A RequestError cause
                    // additionally hands its code and message to the view; other errors stop at
                    // the generic handler.
                    showNetworkError(throwable, R.string.network_error, mView,mUserRepository);
                    if (throwable.getCause() instanceof RequestError){
                        RequestError err = (RequestError) throwable.getCause();
                        mView.withdrawalFail(err.getErrCode(),err.getMessage());
                    }
                });
    }
}

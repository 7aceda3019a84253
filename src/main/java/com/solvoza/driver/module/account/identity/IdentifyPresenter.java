/*
 * Validates a phone and ID number, sends them to UserRepository.validate and reports back through
 * IdentifyContract.View. Bad input gets a toast, the request shows a loading indicator, and the
 * outcome is either verifySuccess or a network error.
 */
package com.solvoza.driver.module.account.identity;

import android.text.TextUtils;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;

import javax.inject.Inject;

public class IdentifyPresenter extends BasePresenter implements IdentifyContract.Presenter {

    UserRepository mUserRepository;
    IdentifyContract.View mView;

    @Inject
    public IdentifyPresenter(UserRepository repository, IdentifyContract.View view) {
        mUserRepository = repository;
        mView = view;
    }

    /**
     * Checks run in this order: empty phone, empty ID, then ID length. Only lengths 15 and 18 pass.
     * The first failure shows a toast and sends no request.
     */
    @Override
    public void reqVerify(String phone, String idCard) {
        if (TextUtils.isEmpty(phone)) {
            mView.toast(R.string.login_empty_phone);
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            mView.toast(R.string.empty_id_card);
            return;
        }
        if (idCard.length() != 15 && idCard.length() != 18) {
            mView.toast(R.string.error_id_card);
            return;
        }
        // Both values pass through RandomUtil.RandomEncrypt before sending, along with the driver
        // type from the repository. The unencrypted values are kept for verifySuccess.
        String enCodePhone = RandomUtil.RandomEncrypt(phone);
        String enCodeIdCard = RandomUtil.RandomEncrypt(idCard);
        int type = mUserRepository.getDriverType();
        // The loading view appears on subscribe and is hidden after either outcome. The
        // subscription is added to mSubscriptions, inherited from BasePresenter.
        mSubscriptions.add(mUserRepository.validate(enCodePhone, enCodeIdCard, type)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(response -> {
                    mView.verifySuccess(phone, idCard);
                }, e -> {
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                }));

    }
}

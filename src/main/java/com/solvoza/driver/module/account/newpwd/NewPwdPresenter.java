/*
 * Checks the new password, then sends phone, code, id card and password, each passed through
 * RandomUtil.RandomEncrypt, plus the driver type to the repository. While the request is pending
 * the view shows its loading state. On success the user gets a toast and resetSuccess; failures go
 * to showNetworkError with a generic network message.
 */
package com.solvoza.driver.module.account.newpwd;

import android.text.TextUtils;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;

import javax.inject.Inject;

public class NewPwdPresenter extends BasePresenter implements NewPwdContract.Presenter {
    UserRepository mUserRepository;
    NewPwdContract.View mView;

    @Inject
    public NewPwdPresenter(UserRepository userRepository, NewPwdContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void resetPwd(String phone, String code, String idCard, String password) {
        // An empty password stops here, so no request is made and no loading view is shown.
        if (TextUtils.isEmpty(password)) {
            mView.toast("请输入密码");
            return;
        }
        // The subscription is kept in mSubscriptions from the base presenter. The loading view is
        // hidden after the stream terminates, whether it succeeded or failed.
        mSubscriptions.add(mUserRepository.resetPwd(RandomUtil.RandomEncrypt(phone), RandomUtil.RandomEncrypt(code),
                RandomUtil.RandomEncrypt(idCard), RandomUtil.RandomEncrypt(password), mUserRepository.getDriverType())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(baseResponse -> {
                    mView.toast("密码修改成功，请重新登录");
                    // Passes true only when the repository holds a temporary driver entity, and
                    // that value decides the navigation target in the view.
                    mView.resetSuccess(mUserRepository.getTempDriverEntity() != null);
                }, e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }
}

/*
 * Handles the login screen's requests. reqLogin checks the input, encrypts phone and password with
 * RandomUtil.RandomEncrypt, calls UserRepository.reqLogin and turns the result into a View call.
 * getConfig stores four config values and then opens the agreement page. Both requests show
 * loading on subscribe and hide it after either outcome. The View and user repository come through
 * the constructor, and mConfigRepository is set only after construction.
 */
package com.solvoza.driver.module.login;

import android.text.TextUtils;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.config.LoginStatus;
import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.entity.ConfigEntity;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.event.UIEvent;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    private LoginContract.View mView;

    private UserRepository mUserRepository;

    /**
     * Field-injected after the constructor returns, so it is still null inside the constructor.
     */
    @Inject
    ConfigRepository mConfigRepository;

    @Inject
    public LoginPresenter(LoginContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    @Override
    public void reqLogin(String extPhone, String extPwd, boolean agress) {

        // Checks run in the order phone, password, agreement; the first failure shows its toast
        // and no request is sent.
        if (TextUtils.isEmpty(extPhone)) {
            toast(R.string.login_empty_phone);
            return;
        }

        if (TextUtils.isEmpty(extPwd)) {
            toast(R.string.login_empty_pwd);
            return;
        }

        if (!agress) {
            toast(R.string.login_not_agree);
            return;
        }

        // Only the encrypted values go to the repository; the raw extPhone is kept for saveAccount
        // and loginIsFirst.
        String phone = RandomUtil.RandomEncrypt(extPhone);
        String pwd = RandomUtil.RandomEncrypt(extPwd);
        mUserRepository.reqLogin(phone, pwd)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(loginEntity -> {
                    // A first-time login hands the raw phone to loginIsFirst without saving the
                    // account; any other status saves it before calling loginSuccess.
                    if (loginEntity.isFirst == LoginStatus.IS_FIRST) {
                        mView.loginIsFirst(extPhone);
                    } else {
                        saveAccount(extPhone);
                        mView.loginSuccess();
                    }
                }, e -> {
                    if (e instanceof RequestError) {
                        RequestError error = (RequestError) e;
                        // Error code 10012 shows the blocked-account dialog with the server
                        // message; every other RequestError and any other exception goes to
                        // showNetworkError.
                        switch (error.getErrCode()) {
                            case 10012:
                                mView.showAccountUnavailable(error.getMessage());
                                break;
                            default:
                                showNetworkError(e, R.string.network_error, mView, mUserRepository);
                        }
                    } else {
                        showNetworkError(e, R.string.network_error, mView, mUserRepository);
                    }
                });
    }

    @Override
    public void saveAccount(String account) {
        mUserRepository.saveAccount(account);
    }

    @Override
    public String getAccount() {
        return mUserRepository.getAccount();
    }

    @Override
    public void saveDriverType(int type) {
        mUserRepository.saveDriverType(type);
    }

    @Override
    public int getDriverType() {
        return mUserRepository.getDriverType();
    }

    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only type 1 acts, by clearing the password, and other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        switch (event.type) {
            case 1:
                mView.clearPwd();
                break;
        }
    }

    @Override
    public void getConfig() {
        mConfigRepository.variable()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(data -> {
                    // Keys other than the four listed are skipped. The agreement path is read back
                    // from the repository after the loop, so a response without userAgreement
                    // opens whatever value was stored before.
                    for (ConfigEntity config : data) {
                        if (config.key.equals("about")) {
                            mConfigRepository.saveAbout(config.valule);
                        }
                        if (config.key.equals("priceRules")) {
                            mConfigRepository.savePriceRules(config.valule);
                        }
                        if (config.key.equals("ruleExplain")) {
                            mConfigRepository.saveRuleExplain(config.valule);
                        }
                        if (config.key.equals("userAgreement")) {
                            mConfigRepository.saveAgress(config.valule);
                        }
                    }
                    mView.gotoAgree(mConfigRepository.getAgress());
                }, e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
    }
}

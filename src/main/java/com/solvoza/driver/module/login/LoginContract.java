/*
 * Pairs the login screen with its presenter. The View side receives results: first login, success,
 * blocked account, agreement page path, and password clearing and visibility. The Presenter side
 * takes login input, the stored account and driver type, and config fetching.
 */
package com.solvoza.driver.module.login;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;

public interface LoginContract {
    interface View extends IBaseView<Presenter> {

        void loginIsFirst(String phone);

        void loginSuccess();

        void changPwdDisplay(boolean mFlag);

        void clearPwd();

        void showAccountUnavailable(String message);

        void loginFail(int code, String message);

        void gotoAgree(String path);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 请求登录
         *
         * @param phone  电话号
         * @param pwd    密码
         * @param agress 是否同意协议
         */
        void reqLogin(String phone, String pwd, boolean agress);

        /**
         * 保存账户
         *
         * @param account 账户
         */
        void saveAccount(String account);

        /**
         * 获取账户
         *
         * @return 账户
         */
        String getAccount();

        /**
         * 保存司机类型
         */
        void saveDriverType(int type);

        /**
         * 获取司机类型
         */
        int getDriverType();

        void getConfig();

        /**
         * LoginPresenter registers with EventBus here and unregisters in onDestory, so each call
         * needs its partner.
         */
        void onCreate();

        void onDestory();
    }
}

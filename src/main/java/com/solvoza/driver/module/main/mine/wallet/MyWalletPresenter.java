/*
 * Loads the driver's wallet data and updates message status for the wallet screen, with both
 * results observed through RxUtil's schedulers.
 */
package com.solvoza.driver.module.main.mine.wallet;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.vo.MyWalletVO;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;

import javax.inject.Inject;

public class MyWalletPresenter extends BasePresenter implements MyWalletContract.Presenter {

    private MyWalletContract.View mView;
    private UserRepository mUserRepository;

    @Inject
    public MyWalletPresenter(UserRepository userRepository, MyWalletContract.View view) {
        this.mView = view;
        this.mUserRepository = userRepository;
    }

    @Override
    public void reqDriverInfo() {
        // A refresh of user info is requested before it is read. Each emitted value is mapped to
        // MyWalletVO and shown, and an error shows the network_error message.
        mUserRepository.refreshUserInfo();
        mUserRepository.getUserInfo()
                .map(MyWalletVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(myWalletVO -> mView.showDriverInfo(myWalletVO), e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
    }

    @Override
    public void updateMsg(String uuid, int status) {
        // On failure the error is only logged, so the view hears about success alone.
        mUserRepository.updateMsg(uuid, status)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> mView.updateSuccess(uuid), e -> KLog.e(e));
    }
}

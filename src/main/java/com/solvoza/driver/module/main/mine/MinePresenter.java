package com.solvoza.driver.module.main.mine;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.vo.MineVO;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;

import javax.inject.Inject;

public class MinePresenter extends BasePresenter implements MineContract.Presenter {

    private final MineContract.View mView;
    private final UserRepository mUserRepository;
    private final ConfigRepository mConfigRepository;

    @Inject
    public MinePresenter(MineContract.View mineView, UserRepository userRepository, ConfigRepository configRepository) {
        this.mView=mineView;
        this.mUserRepository = userRepository;
        this.mConfigRepository=configRepository;
    }
    @Override
    public void subscribe() {
        if (mFirstSubscribe){
            mSubscriptions.add(mUserRepository.getUserInfo()
                    .map(MineVO::createFrom)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(mView::showDriverInfo,
                            e -> showNetworkError(e, R.string.network_error, mView,mUserRepository))
                    );
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public int getDriverType() {
        return mUserRepository.getDriverType();
    }

    @Override
    public void getInvite() {
        mSubscriptions.add(mConfigRepository.getGovern()
                .compose(RxUtil.applySchedulers())
                .subscribe(govern->{
                            mView.setMessageLogo(govern.getMessage());
                            mView.invite(govern.getInvite());
                        }
                        ,e->KLog.e(e)));
    }
}

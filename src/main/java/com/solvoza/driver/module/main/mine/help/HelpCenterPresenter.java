/*
 * Loads FAQs for the help center view. reqFAQs fetches problem entries from the user repository,
 * converts each one to a FaqVO and delivers them as one list. A loading view is shown while the
 * request runs. Failures go to the shared network error handler.
 */
package com.solvoza.driver.module.main.mine.help;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.vo.FaqVO;
import com.cynemex.utils.RxUtil;

import javax.inject.Inject;

public class HelpCenterPresenter extends BasePresenter implements HelpCenterContract.Presenter {

    private UserRepository mUserRepository;
    private HelpCenterContract.View mView;

    @Inject
    HelpCenterPresenter(UserRepository mUserRepository, HelpCenterContract.View view) {
        this.mUserRepository = mUserRepository;
        this.mView = view;
    }

    @Override
    public void reqFAQs() {
        mUserRepository.getProblems()
                .flatMapIterable(list -> list)
                .map(FaqVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()-> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(list -> mView.showFAQs(list), e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
    }
}

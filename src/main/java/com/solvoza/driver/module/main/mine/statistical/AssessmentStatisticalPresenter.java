/*
 * Loads assessment statistics for a date range from the user repository and hands the mapped
 * result to its view.
 */
package com.solvoza.driver.module.main.mine.statistical;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.vo.AssessmentStatisticalVO;
import com.cynemex.utils.RxUtil;

import javax.inject.Inject;

public class AssessmentStatisticalPresenter extends BasePresenter implements AssessmentStatisticalContract.Presenter {

    UserRepository mUserRepository;
    AssessmentStatisticalContract.View mView;

    @Inject
    AssessmentStatisticalPresenter(
            UserRepository userRepository,
            AssessmentStatisticalContract.View view) {
        this.mUserRepository = userRepository;
        this.mView = view;
    }

    @Override
    public void reqAssessmentStatistical(String startDate, String endDate) {
        // Raw data is mapped to a VO and scheduled via RxUtil. The loading view is shown on
        // subscribe and hidden after termination on both success and error. Failures go to
        // showNetworkError with the network_error message.
        mUserRepository.reqAssessment(startDate,endDate)
                .map(AssessmentStatisticalVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(assessmentStatisticalVO -> {
                    mView.showAssessmentStatistical(assessmentStatisticalVO);
                },throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository));
    }
}

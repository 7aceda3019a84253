/*
 * Fetches the rating summary and one page of comments from UserRepository, maps the raw results to
 * view objects and pushes them to the view. RxUtil.applySchedulers is applied before each
 * subscription. The presenter keeps no paging state: the caller passes the page, and the view
 * tracks it.
 */
package com.solvoza.driver.module.main.mine.evaluation;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.vo.CommentVO;
import com.solvoza.driver.module.vo.EvaluationVO;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;

import javax.inject.Inject;

public class EvaluationPresenter extends BasePresenter implements EvaluationContract.Presenter {
    UserRepository mUserRepository;
    EvaluationContract.View mView;

    @Inject
    public EvaluationPresenter(UserRepository userRepository, EvaluationContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void reqEvaluation() {
        mUserRepository.getEvaluates()
                .map(EvaluationVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(evaluationVO -> mView.showEvaluation(evaluationVO), throwable -> {
                    // Summary failures first pass through BasePresenter's showNetworkError, which
                    // the comment-page path below skips.
                    showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                    {
                        // reqFail always receives (0, "") first. When the cause is a RequestError
                        // it is called a second time with that error's code and message.
                        mView.reqFail(0, "");
                        Throwable throwable1 = throwable.getCause();
                        if (throwable1 instanceof RequestError) {
                            RequestError requestError = (RequestError) throwable1;
                            mView.reqFail(requestError.getErrCode(), requestError.getMessage());
                        }
                    }
                });
    }

    @Override
    public void reqYesterdayEvaluates(int currentPage) {
        // flatMapIterable splits the page into items, CommentVO.createFrom maps each one, and
        // toList gathers them again. An empty page therefore arrives as an empty list, which the
        // view reads as no more data.
        mUserRepository.getYesterdayEvaluates(currentPage)
                .flatMapIterable(commentVOS -> commentVOS)
                .map(CommentVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(commentVOS -> mView.showYesterdayEvaluates(commentVOS), throwable -> {
                    {
                        mView.reqFail(0, "");
                        Throwable throwable1 = throwable.getCause();
                        if (throwable1 instanceof RequestError) {
                            RequestError requestError = (RequestError) throwable1;
                            mView.reqFail(requestError.getErrCode(), requestError.getMessage());
                        }
                    }
                });
    }

    /**
     * Read synchronously from the repository on the caller's thread, unlike the two requests
     * above.
     */
    @Override
    public int driverType() {
        return mUserRepository.getDriverType();
    }
}

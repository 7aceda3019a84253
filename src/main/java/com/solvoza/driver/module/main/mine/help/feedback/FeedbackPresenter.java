/*
 * Presenter that loads pages of feedback and submits new feedback through UserRepository, then
 * reports each outcome to the injected view. Both requests pass through RxUtil.applySchedulers and
 * reach the view only in their subscribe callbacks.
 */
package com.solvoza.driver.module.main.mine.help.feedback;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.vo.FeedbackVO;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter implements FeedbackContract.Presenter {

    UserRepository mUserRepository;
    FeedbackContract.View mView;

    @Inject
    public FeedbackPresenter(UserRepository mUserRepository, FeedbackContract.View mView) {
        this.mUserRepository = mUserRepository;
        this.mView = mView;
    }


    @Override
    public void reqFeedbacks(int page) {
        // Each page is flattened, each item converted with FeedbackVO.createFrom, and gathered
        // back into one list, so the view gets a single showFeedbacks per page; on error it gets
        // showNetworkError instead.
        mUserRepository.getFeedbacks(page)
                .flatMapIterable(feedbacks -> feedbacks)
                .map(FeedbackVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(feedbacks ->
                                mView.showFeedbacks(feedbacks),
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));

    }

    @Override
    public void addFeedback(String content) {
        // The same text is passed as both arguments.
        mUserRepository.addFeedback(content,content)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(result ->
                                mView.addFeedbackSucc(),
                        e -> {
                            // Every error reaches showNetworkError; only when its cause is a
                            // RequestError does the view also get addFeedbackFail with that
                            // error's code and message.
                            showNetworkError(e, R.string.network_error, mView, mUserRepository);
                            Throwable throwable = e.getCause();
                            if (throwable instanceof RequestError) {
                                RequestError requestError = (RequestError) throwable;
                                mView.addFeedbackFail(requestError.getErrCode(), requestError.getMessage());
                            }
                        });

    }
}

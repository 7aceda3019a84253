/*
 * Loads the user's messages page by page from UserRepository. Each entry is mapped through
 * MessageVO.createFrom, and the collected list is handed to the view after RxUtil's schedulers are
 * applied. refresh always asks for page 1, and loadMore asks for nowPage. Every subscription is
 * added to mSubscriptions.
 */
package com.solvoza.driver.module.main.mine.message;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.vo.MessageVO;
import com.cynemex.utils.RxUtil;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {

    private final MessageContract.View mView;
    private final UserRepository mUserRepository;
    /**
     * The next page for loadMore. It starts at 1 and is set to 2 after each refresh ends.
     */
    private int nowPage = 1;

    @Inject
    public MessagePresenter(MessageContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    @Override
    public void refresh() {
        mSubscriptions.add(mUserRepository.getMsgList(1, 2)
                .flatMapIterable(messageVOList -> messageVOList)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> nowPage = 2)
                .subscribe(
                        data -> mView.setList(data),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView)
                ));
    }

    @Override
    public void loadMore() {
        // Asks for nowPage and advances it by one only when the request completes successfully.
        mSubscriptions.add(mUserRepository.getMsgList(nowPage, 2)
                .flatMapIterable(messageVOList -> messageVOList)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnCompleted(() -> nowPage++)
                .subscribe(
                        data -> mView.appendList(data),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView)
                ));
    }

    @Override
    public void deleteAll() {
        // The loading view is shown on subscribe and hidden after either success or error. The
        // error path also passes the repository to showNetworkError.
        mSubscriptions.add(mUserRepository.deleteAll()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(s -> mView.deleteSuccess(),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository)));

    }

}

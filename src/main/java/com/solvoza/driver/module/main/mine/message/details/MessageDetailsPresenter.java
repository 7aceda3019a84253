/*
 * Carries out the details screen's single action, sending a message's status to the UserRepository
 * and reporting success back to the view. subscribe does nothing here, and unsubscribe only defers
 * to BasePresenter.
 */
package com.solvoza.driver.module.main.mine.message.details;

import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;

import javax.inject.Inject;

public class MessageDetailsPresenter extends BasePresenter implements MessageDetailsContract.Presenter{

    private MessageDetailsContract.View mView;
    private UserRepository mUserRepository;

    @Inject
    public MessageDetailsPresenter(MessageDetailsContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void updateMsg(String uuid, int status) {
        // The repository call is composed with the shared RxUtil transformer. Each emitted result
        // notifies the view, and an error is only logged through KLog without reaching the view.
        mUserRepository.updateMsg(uuid, status)
                .compose(RxUtil.applySchedulers())
                .subscribe(msg -> {
                    mView.updateSuccess();
                }, KLog::e);
    }
}

/*
 * Sends and verifies codes through UserRepository, passing the phone number and the code through
 * RandomUtil.RandomEncrypt first, and runs the resend countdown. Each request adds its
 * subscription to mSubscriptions, shows the loading view on subscribe and hides it on completion.
 * A successful send restarts the countdown, and mRunnable then decrements mRemainTime once a
 * second and reposts itself until the value reaches 0. onDestory must be called to stop a
 * countdown that is still pending.
 */
package com.solvoza.driver.module.account.code;

import android.os.Handler;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;

import javax.inject.Inject;

public class CodePresenter extends BasePresenter implements CodeContract.Presenter {
    /**
     * Countdown length in seconds, one tick per 1000 ms post.
     */
    private static final int COOLING_TIME_COUNT = 60;

    CodeContract.View mView;
    UserRepository mUserRepository;
    /**
     * Created by the no-arg constructor, so it runs on the looper of the thread that creates the
     * presenter.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Removes any pending copy first so that only one tick is queued. Starting from 60, it
            // reports 59, 58 and so on down to 0, then stops reposting.
            mHandler.removeCallbacks(mRunnable);
            mRemainTime--;
            mView.setTimerDisplay(mRemainTime);
            if (mRemainTime > 0) {
                mHandler.postDelayed(mRunnable, 1000);
            }
        }
    };
    /**
     * Starts at 0 and is set to COOLING_TIME_COUNT only after a successful send.
     */
    private int mRemainTime;

    @Inject
    public CodePresenter(CodeContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    public void onDestory() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void sendCode(String phoneNum) {
        mSubscriptions.add(mUserRepository.sendCode(RandomUtil.RandomEncrypt(phoneNum))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doOnCompleted(() -> mView.hideLoadingView())
                .subscribe(result -> {
                    mView.sendCodeSuccess();
                    // Clears any running countdown, so a resend restarts at 60 rather than running
                    // two timers at once.
                    mHandler.removeCallbacks(mRunnable);
                    mRemainTime = COOLING_TIME_COUNT;
                    mView.setTimerDisplay(mRemainTime);
                    mHandler.postDelayed(mRunnable, 1000);
                }, e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public void verifyCode(String phoneNum, String code) {
        mSubscriptions.add(mUserRepository.verifyCode(RandomUtil.RandomEncrypt(phoneNum), RandomUtil.RandomEncrypt(code))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doOnCompleted(() -> mView.hideLoadingView())
                .subscribe(response -> mView.verifyCodeSuccess(code),
                        e -> {
                            showNetworkError(e, R.string.network_error, mView, mUserRepository);
                            // Clear the entered code when the server rejects the verification code
                            if (e instanceof RequestError) {
                                RequestError e1 = (RequestError) e;
                                // Only errors whose message contains this text clear the input;
                                // other RequestErrors and non-RequestError failures leave the
                                // typed code in place.
                                if (e1.getMessage() != null && e1.getMessage().contains("验证码"))
                                    mView.resetCodeInput();
                            }
                        }));
    }
}

/*
 * A screen that sends a verification code to a phone number and checks the code the user types.
 * onCreate binds the views, has Dagger inject a CodePresenter with this activity as its view,
 * reads the phone number, first-login flag and ID card from the intent, and asks for the first
 * code at once. The presenter calls back through the CodeContract.View methods to show the sent
 * notice, drive the resend countdown, clear the input, or, once a code is verified, open
 * NewPwdActivity carrying the three extras plus the code. A UserEvent of type 3 closes the screen.
 */
package com.solvoza.driver.module.account.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.event.UserEvent;
import com.solvoza.driver.module.account.code.dagger.CodeModule;
import com.solvoza.driver.module.account.code.dagger.DaggerCodeComponent;
import com.solvoza.driver.module.account.newpwd.NewPwdActivity;
import com.solvoza.driver.widget.code.CodeInput;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeActivity extends BaseActivity implements CodeContract.View {

    private ImageView mImgHeadLeft;
    private TextView mTvTitle;
    private TextView mTvNotice;
    private TextView mTvResend;
    private CodeInput mCodeInput;
    String mPhone;
    boolean mIsFirstLogin;
    String mIdCard;

    @Inject
    CodePresenter mPresenter;

    /**
     * The extra keys must match the ones read in onCreate; with a mismatched key the fields end up
     * null or false.
     */
    public static void actionStart(Context context, String phoneNumber, boolean isFirstLogin, String idCardNumber) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("PHONE", phoneNumber);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        intent.putExtra("IDCARD", idCardNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        // Views are bound before injection and before the listener setup below, because that setup
        // dereferences them.
        bindView(getWindow().getDecorView());
        DaggerCodeComponent.builder()
                .appComponent(getAppComponent())
                .codeModule(new CodeModule(this))
                .build()
                .inject(this);

        // Missing extras give null strings and false for the flag, and a false flag selects the
        // forgot-password title.
        mPhone = getIntent().getStringExtra("PHONE");
        mIsFirstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);
        mIdCard = getIntent().getStringExtra("IDCARD");
        mTvTitle.setText(mIsFirstLogin ? R.string.first_login : R.string.forget_pwd_title);
        // Runs whenever CodeInput invokes its listener, and reads the code as it stands at that
        // moment.
        mCodeInput.setCodeInputListener(() -> mPresenter.verifyCode(mPhone, mCodeInput.getCode()));
        mImgHeadLeft.setOnClickListener(view -> finish());
        // Registered here and unregistered in onDestroy, so onUserEvent can fire for the whole
        // lifetime of the activity.
        EventBus.getDefault().register(this);
        // The first code is requested on creation without any tap; tv_resend sends it again later.
        mPresenter.sendCode(mPhone);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Only events of type 3 close this screen; events of any other type are ignored.
        if (event.type == 3) finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Stops the presenter's countdown runnable, so the Handler does not keep calling
        // setTimerDisplay after the activity is destroyed.
        mPresenter.onDestory();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void sendCodeSuccess() {
        mTvNotice.setText(getString(R.string.code_notice, mPhone));
    }

    @Override
    public void setTimerDisplay(int time) {
        // For example, 60 shows the countdown text and disables resend, while 0 restores the
        // resend text and enables the button again.
        if (time > 0) {
            mTvResend.setText(getString(R.string.code_time, String.valueOf(time)));
            mTvResend.setEnabled(false);
        } else {
            mTvResend.setText(R.string.code_resend);
            mTvResend.setEnabled(true);
        }
    }

    @Override
    public void verifyCodeSuccess(String code) {
        // Passes the verified code on together with the extras this screen received.
        NewPwdActivity.actionStart(this, mPhone, mIsFirstLogin, mIdCard, code);
    }

    @Override
    public void resetCodeInput() {
        mCodeInput.resetInput();
    }

    /**
     * Private; only tv_resend's click listener, set in bindView, calls it.
     */
    private void onClick() {
        mPresenter.sendCode(mPhone);
    }

    private void bindView(View rootView) {
        mImgHeadLeft = rootView.findViewById(R.id.img_head_left);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvNotice = rootView.findViewById(R.id.tv_notice);
        mCodeInput = rootView.findViewById(R.id.code_input);
        mTvResend = rootView.findViewById(R.id.tv_resend);
        mTvResend.setOnClickListener(v -> onClick());
    }
}

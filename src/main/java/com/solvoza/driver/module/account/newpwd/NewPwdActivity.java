/*
 * Lets the user set a new password after a verification step. actionStart passes the phone, code
 * and id card in as intent extras, and the activity hands them, together with the typed password,
 * to the injected presenter. The presenter reports back through resetSuccess, which sends the user
 * on to the next screen. onCreate must bind the views, inject, and then read the extras in that
 * order, because the header and title depend on the first-login flag and the click handlers use
 * mPresenter.
 */
package com.solvoza.driver.module.account.newpwd;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.event.UserEvent;
import com.solvoza.driver.module.account.firstlogin.FirstLoginActivity;
import com.solvoza.driver.module.account.newpwd.dagger.DaggerNewPwdComponent;
import com.solvoza.driver.module.account.newpwd.dagger.NewPwdModule;
import com.solvoza.driver.module.login.LoginActivity;
import com.solvoza.driver.util.SpaceFilter;
import com.solvoza.driver.widget.EditTextPlus;
import com.solvoza.driver.widget.ImageViewPlus;
import com.cynemex.utils.text.RegUtils;
import com.socks.library.KLog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NewPwdActivity extends BaseActivity implements NewPwdContract.View {

    /**
     * The extra keys written here must match the keys read in onCreate. The isformViewpager
     * argument is stored under the first-login key.
     */
    public static void actionStart(Context context, String mPhone, boolean isformViewpager, String idCard, String code) {
        Intent intent = new Intent(context, NewPwdActivity.class);
        intent.putExtra("PHONE", mPhone);
        intent.putExtra("ISFIRSTLOGIN", isformViewpager);
        intent.putExtra("IDCARD", idCard);
        intent.putExtra("CODE", code);
        context.startActivity(intent);
    }

    private ImageView mImgHeadLeft;
    private TextView mTvTitle;
    private EditTextPlus mEtNewPwd;
    private ImageViewPlus mIvSwitch;
    private AppCompatButton mBtnSubmit;
    private KeyboardView mKeyboardView;

    String mPhone;
    boolean mIsFirstLogin;
    String mIdCard;
    String mCode;
    @Inject
    NewPwdPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pwd);
        bindView(getWindow().getDecorView());

        // This activity serves both as the injection target and as the view given to the module,
        // so the presenter calls back into this same instance. mPresenter stays null until this
        // chain runs.
        DaggerNewPwdComponent.builder()
                .appComponent(getAppComponent())
                .newPwdModule(new NewPwdModule(this))
                .build()
                .inject(this);

        mPhone = getIntent().getStringExtra("PHONE");
        // If the extra is missing, the flag defaults to false. That hides and disables the back
        // arrow and shows the forget-password title.
        mIsFirstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);
        mIdCard = getIntent().getStringExtra("IDCARD");
        mCode = getIntent().getStringExtra("CODE");

        mImgHeadLeft.setVisibility(mIsFirstLogin ? View.VISIBLE : View.GONE);

        // The arrow is disabled as well as hidden, so its finish listener only acts in the
        // first-login flow.
        mImgHeadLeft.setEnabled(mIsFirstLogin);

        mTvTitle.setText(mIsFirstLogin ? R.string.first_login : R.string.forget_pwd_title);

        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only logs the result of the format check on every change. It plays no part
                // in enabling the submit button.
                KLog.e(RegUtils.isStringFormatCorrectNew(mEtNewPwd.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button depends only on length: 7 characters leaves it disabled and 8 enables
                // it. Deleting back below 8 disables it again.
                mBtnSubmit.setEnabled(s.length() >= 8);
            }
        });

        // setFilters replaces the field's whole filter array, so SpaceFilter ends up as the only
        // input filter.
        mEtNewPwd.setFilters(new InputFilter[]{new SpaceFilter(this)});

        mImgHeadLeft.setOnClickListener(v -> finish());
    }


    /**
     * Both click listeners set in bindView route here, and the handler dispatches on the view id.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_switch:
                // The switch's selected state records whether the password is shown in plain text,
                // and each tap inverts it.
                boolean flag = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(flag);
                changPwdDisplay(flag);
                break;
            case R.id.btn_submit:
                // The text is trimmed before sending. If trimming leaves it empty, the presenter
                // shows a toast and makes no request, even though the button was enabled by the
                // untrimmed length.
                mPresenter.resetPwd(mPhone, mCode, mIdCard, mEtNewPwd.getEditableText().toString().trim());
                break;
        }
    }


    /**
     * Swaps between the plain and masked transformation, then puts the cursor back at the end of
     * the text.
     */
    public void changPwdDisplay(boolean show) {
        if (show) {
            mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 设置光标的位置
        Selection.setSelection(mEtNewPwd.getEditableText(), mEtNewPwd.getEditableText().length());
    }

    /**
     * The event is posted before navigating away. FirstLoginActivity opens only when this is the
     * first-login flow and flag is true; every other case goes to LoginActivity. The screen
     * finishes either way.
     */
    @Override
    public void resetSuccess(boolean flag) {
        EventBus.getDefault().post(new UserEvent(3));
        if (mIsFirstLogin && flag)
            FirstLoginActivity.actionStart(this);
        else
            LoginActivity.start(this);
        finish();
    }

    /**
     * Must run before onCreate touches any of these fields. It also attaches the shared click
     * handler to the switch and the submit button.
     */
    private void bindView(View rootView) {
        mImgHeadLeft = rootView.findViewById(R.id.img_head_left);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mEtNewPwd = rootView.findViewById(R.id.et_new_pwd);
        mIvSwitch = rootView.findViewById(R.id.iv_switch);
        mBtnSubmit = rootView.findViewById(R.id.btn_submit);
        mKeyboardView = rootView.findViewById(R.id.keyboard_view);

        mIvSwitch.setOnClickListener(v -> onClick(v));//显示密码或者不显示密码
        mBtnSubmit.setOnClickListener(v -> onClick(v));
    }


    @Override
    public boolean isActive() {
        return false;
    }
}

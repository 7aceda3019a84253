/*
 * Collects a phone number and an ID number, enables the next button only when both look filled in,
 * and hands them to IdentifyPresenter for checking. On success it moves to CodeActivity. The same
 * screen serves first login and forgotten password, chosen by an intent extra that changes the
 * texts and whether the phone can be edited. It also listens on EventBus and closes itself on one
 * event type.
 */
package com.solvoza.driver.module.account.identity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.event.UserEvent;
import com.solvoza.driver.module.account.code.CodeActivity;
import com.solvoza.driver.module.account.identity.dagger.DaggerIdentifyComponent;
import com.solvoza.driver.module.account.identity.dagger.IdentifyModule;
import com.solvoza.driver.util.ExChangFilter;
import com.solvoza.driver.util.FilterUtils;
import com.solvoza.driver.widget.EditTextPlus;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentityActivity extends BaseActivity implements IdentifyContract.View {
    /**
     * The phone and flag travel as the PHONE and ISFIRSTLOGIN extras that onCreate reads back. The
     * phone must not be null, since onCreate calls trim on it.
     */
    public static void actionStart(Context context, String phone, boolean isFirstLogin) {
        Intent intent = new Intent(context, IdentityActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        context.startActivity(intent);
    }

    private ImageView mImgHeadLeft;
    private TextView mTvTitle;
    private TextView mTvNotice;
    private EditTextPlus mEtPhone;
    private EditTextPlus mEtId;
    private TextView mTvNext;
    String mPhone;
    boolean mIsFirstLogin;
    @Inject
    IdentifyPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        bindView(getWindow().getDecorView());
        // Injection must finish here, before onResume calls mPresenter.subscribe.
        DaggerIdentifyComponent.builder()
                .appComponent(getAppComponent())
                .identifyModule(new IdentifyModule(this))
                .build()
                .inject(this);
        mPhone = getIntent().getStringExtra("PHONE");
        mIsFirstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);
        mEtPhone.setText(mPhone);
        // Places the cursor after the prefilled phone. A phone of 11 characters after trimming
        // moves focus straight to the ID field.
        Selection.setSelection(mEtPhone.getEditableText(), mEtPhone.getEditableText().length());
        if (mPhone.trim().length() == 11) {
            mEtId.requestFocus();
        }
        if (mIsFirstLogin) {
            mTvTitle.setText(R.string.first_login);
            mTvNotice.setText(R.string.first_login_change_pwd_notice);
            // On first login the phone is locked to the value passed in.
            mEtPhone.setEnabled(false);
        } else {
            mTvTitle.setText(R.string.forget_pwd_title);
            mTvNotice.setText(R.string.forget_pwd_change_notice);
        }
        // setFilters replaces any filters already on the ID field with ExChangFilter alone.
        mEtId.setFilters(new InputFilter[]{new ExChangFilter()});
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An 11-character phone moves focus to the ID field and enables next only if the
                // ID already has text. Any other length disables next. The ID watcher below
                // applies the same rule but trims both fields first.
                if (editable.length() == 11) {
                    mEtId.requestFocus();
                    if (mEtId.getEditableText().length() > 0) {
                        mTvNext.setEnabled(true);
                    }
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        });
        mEtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mEtId.getEditableText().toString().trim().length() > 0 &&
                        mEtPhone.getEditableText().toString().trim().length() == 11) {
                    mTvNext.setEnabled(true);
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        });
        mImgHeadLeft.setOnClickListener(v -> {
            closeInput();
            finish();
        });
        // Registered here and unregistered in onDestroy, so events reach the screen while it is
        // stopped but not yet destroyed.
        EventBus.getDefault().register(this);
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

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Type 3 closes this screen; other types are ignored.
        if (event.type == 3) {
            finish();
        }
    }

    private void onClick() {
        String phone = mEtPhone.getEditableText().toString().trim();
        String idCard = mEtId.getEditableText().toString().trim();
        // FilterUtils.idFilter screens the trimmed ID before the presenter runs its own empty and
        // length checks.
        if (!FilterUtils.idFilter(idCard)) {
            toast("请输入正确的身份证号");
            return;
        }
        mPresenter.reqVerify(phone, idCard);
    }

    @Override
    public void verifySuccess(String phone, String idCard) {
        // Forwards the plain phone and ID, together with the first-login flag, to CodeActivity.
        // This screen does not finish here, so it stays beneath the next one.
        CodeActivity.actionStart(this, phone, mIsFirstLogin, idCard);
    }

    public void closeInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the ID field's window token to hide the keyboard, and does nothing if the input
            // method service is unavailable.
            imm.hideSoftInputFromWindow(mEtId.getWindowToken(), 0);
        }
    }

    private void bindView(View rootView) {
        mImgHeadLeft = rootView.findViewById(R.id.img_head_left);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvNotice = rootView.findViewById(R.id.tv_notice);
        mEtPhone = rootView.findViewById(R.id.et_phone);
        mEtId = rootView.findViewById(R.id.et_id);
        mTvNext = rootView.findViewById(R.id.tv_next);
        mTvNext.setOnClickListener(v -> onClick());
    }

    @Override
    public boolean isActive() {
        return false;
    }
}

/*
 * Screen where the user enters an old password, a new password and a confirmation, checks them
 * locally, and hands the pair to the injected presenter. onCreate binds the views, builds the
 * injection component so mPresenter is set, then attaches this activity as text watcher to all
 * three fields so the confirm button tracks their contents. The presenter answers through
 * resetSucc, resetFail or logoutSuccess. A successful reset opens a relogin dialog whose confirm
 * action asks the presenter to log out, and a successful logout opens the login screen and closes
 * this one.
 */
package com.solvoza.driver.module.account.modify;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.account.modify.dagger.DaggerPwdModifyComponent;
import com.solvoza.driver.module.account.modify.dagger.PwdModifyModule;
import com.solvoza.driver.module.login.LoginActivity;
import com.solvoza.driver.util.SpaceFilter;
import com.solvoza.driver.widget.dialog.DialogCreator;
import com.solvoza.driver.widget.dialog.OnDefaultListener;

import javax.inject.Inject;

public class PwdModifyActivity extends BaseActivity
        implements PwdModifyContract.View, TextWatcher {

    @Inject
    PwdModifyPresenter mPresenter;

    private EditText mEtOldPw;
    private EditText mEtNewPw;
    private EditText mEtComfigPw;
    private View mBtnConfirmChange;
    private Button btn_confirm_change;

    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and the recent-apps preview
        // while passwords are on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pwd_modify);

        // Views must be bound before the text listeners below are attached, otherwise the three
        // EditText fields are still null.
        bindView(getWindow().getDecorView());

        // The module is given this activity as the contract View, and inject sets mPresenter,
        // which onClick and the relogin dialog depend on.
        DaggerPwdModifyComponent.builder()
                .appComponent(getAppComponent())
                .pwdModifyModule(new PwdModifyModule(this))
                .build()
                .inject(this);

        // One watcher serves all three fields, so the button state is recomputed whenever any of
        // them changes.
        mEtOldPw.addTextChangedListener(this);
        mEtNewPw.addTextChangedListener(this);
        mEtComfigPw.addTextChangedListener(this);

        // setFilters replaces any filters already on the new-password field, and only that field
        // gets SpaceFilter.
        mEtNewPw.setFilters(new InputFilter[]{new SpaceFilter(this)});
        SpannableString ss = new SpannableString(getString(R.string.hint4));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);//设置字体大小 true表示单位是sp
        // The span runs from 0 to the hint's full length, so the whole hint is drawn at 16sp
        // regardless of the field's text size.
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEtNewPw.setHint(ss);

    }

    /**
     * Checks run in order old, new, confirmation and stop at the first failure with a toast, so at
     * most one message shows and no request is sent. Values are trimmed first, so " abc " and
     * "abc" count as equal and only the trimmed text is sent.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_change:

                String oldPw = mEtOldPw.getText().toString().trim();
                if (TextUtils.isEmpty(oldPw)) {
                    toast(getResources().getString(R.string.please_input_old_pw));
                    return;
                }

                String newPw = mEtNewPw.getText().toString().trim();
                if (TextUtils.isEmpty(newPw)) {
                    toast(getResources().getString(R.string.please_input_new_pw));
                    return;
                }

                String checkPw = mEtComfigPw.getText().toString().trim();
                // An empty confirmation fails here whenever the new password is non-empty. For
                // example, new "abc" with confirmation "abd" shows the mismatch toast and returns.
                if (!checkPw.equals(newPw)) {
                    toast(getResources().getString(R.string.new_cofirm_different));
                    return;
                }

                // The new password goes first and the old one second, matching the presenter's
                // parameter order.
                mPresenter.resetPw(newPw, oldPw);
                break;
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void resetSucc() {
        showDialog();
    }

    @Override
    public void resetFail(int code, String Message) {
        // Only the server message is shown; the error code is not used on this screen.
        toast(Message);
    }

    @Override
    public void logoutSuccess() {
        // finish follows the login start so that Back does not return to this screen.
        LoginActivity.start(this);
        finish();
    }

    private void showDialog() {
        // The dialog is kept in a field so the confirm callback can dismiss it and clear the
        // reference.
        dialog = DialogCreator.defaultDialog(this, getResources().getString(R.string.relogin), false, new OnDefaultListener() {
            @Override
            public void onComfig() {
                //退出登陆
                mPresenter.reqLogout();
                // Dismissing and nulling here runs after reqLogout has been called, so the logout
                // request is already started when the dialog closes.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The raw, untrimmed texts are checked, so a field holding only spaces still enables the
        // button; onClick's trimmed checks then reject it.
        if (!TextUtils.isEmpty(mEtOldPw.getText().toString()) &&
                !TextUtils.isEmpty(mEtNewPw.getText().toString()) &&
                !TextUtils.isEmpty(mEtComfigPw.getText().toString())) {
            btn_confirm_change.setEnabled(true);
            btn_confirm_change.setBackgroundResource(R.drawable.sel_dark_btn);
        } else {
            btn_confirm_change.setEnabled(false);
            btn_confirm_change.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * btn_confirm_change and mBtnConfirmChange are looked up by the same id. The first is used to
     * change the enabled state and background, and the second carries the click listener.
     */
    private void bindView(View view) {
        mEtOldPw = view.findViewById(R.id.et_old_pw);
        mEtNewPw = view.findViewById(R.id.et_new_pw);
        mEtComfigPw = view.findViewById(R.id.et_comfig_pw);
        btn_confirm_change = view.findViewById(R.id.btn_confirm_change);
        mBtnConfirmChange = view.findViewById(R.id.btn_confirm_change);
        mBtnConfirmChange.setOnClickListener(this::onClick);
    }
}

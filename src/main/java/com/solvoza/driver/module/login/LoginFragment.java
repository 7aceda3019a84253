/*
 * Login form fragment. onAttach builds the login component with this fragment as the View, which
 * supplies mPresenter before onCreateView uses it. onCreateView binds the views, registers the
 * presenter and fills in the saved account. It also adds watchers that enable the login button
 * only for an 11-character phone and a password of at least 6. All clicks go through one onClick
 * switch, the presenter calls back into the View methods to navigate or show dialogs, and
 * onDestroyView ends the registration made in onCreateView.
 */
package com.solvoza.driver.module.login;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.common.BaseFragment;
import com.solvoza.driver.module.account.identity.IdentityActivity;
import com.solvoza.driver.module.login.dagger.DaggerLoginComponent;
import com.solvoza.driver.module.login.dagger.LoginModule;
import com.solvoza.driver.module.main.MainActivity;
import com.solvoza.driver.module.web.WebActivity;
import com.solvoza.driver.util.SpaceFilter;
import com.solvoza.driver.widget.dialog.TwoSelectorDialog;
import com.cynemex.utils.PhoneUtils;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements LoginContract.View {

    private EditText mEtLoginPhone;

    private EditText mEtLoginPwd;

    private ImageView mIvSwitch;

    private AppCompatButton mBtnLogin;

    private TextView mTvRegister;

    private LinearLayout mLlAgress;

    private KeyboardView mKeyboardView;

    @Inject
    LoginPresenter mPresenter;

    private CheckBox checkBoxAgree;

    private TextView yinsiZhengce;

    private View mTvLoginForget;

    private View mYinsiZhengce;

    /**
     * Lets onResume skip the refocus on the first resume after creation and apply it only when the
     * user comes back to this screen.
     */
    boolean isFirstComeIn = true;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_login, container, false);
        bindView(mView);

        // Paired with mPresenter.onDestory in onDestroyView; both follow the view lifecycle, so a
        // recreated view registers again after the old one has unregistered.
        mPresenter.onCreate();
        // A saved account fills the phone field and the cursor moves to its end; an empty or null
        // account leaves the field as laid out.
        String userName = mPresenter.getAccount();
        if (!TextUtils.isEmpty(userName)) {
            mEtLoginPhone.setText(mPresenter.getAccount());
            Selection.setSelection(mEtLoginPhone.getEditableText(), mEtLoginPhone.getEditableText().length());
        }

        mEtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters moves focus to the password and enables login if the
                // password already has 6 or more; any other length disables it. Example: 11 digits
                // with "abc12" stays disabled until a sixth password character arrives.
                if (s.length() == 11) {
                    mEtLoginPwd.requestFocus();
                    if (mEtLoginPwd.getEditableText().length() >= 6) {
                        mBtnLogin.setEnabled(true);
                    }
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });
        mEtLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher, so the button turns on whichever field is completed
                // last: a password length of 6 enables it only while the phone holds exactly 11
                // characters.
                if (s.length() >= 6) {
                    if (mEtLoginPhone.getEditableText().length() == 11) {
                        mBtnLogin.setEnabled(true);
                    }
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });
        mEtLoginPwd.setFilters(new InputFilter[]{new SpaceFilter(getActivity())});
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstComeIn) {
            isFirstComeIn = false;
        } else {
            if (mEtLoginPhone.getText().toString().length() > 0) {
                mEtLoginPhone.requestFocus(mEtLoginPhone.getText().toString().length());
            } else {
                mEtLoginPhone.requestFocus();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection happens at attach, before onCreateView, because onCreateView calls mPresenter
        // straight away; LoginModule(this) is how the presenter receives this fragment as its
        // View.
        DaggerLoginComponent.builder()
                .appComponent(getAppComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestory();
    }

    /**
     * Dispatches on view id for the six views wired in bindView.
     */
    private void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.tv_login_forget:
                // Opens the identity screen with the trimmed phone and false; loginIsFirst opens
                // the same screen with true.
                IdentityActivity.actionStart(getContext(), mEtLoginPhone.getEditableText().toString().trim(), false);
                break;
            case R.id.yinsi_zhengce:
                WebActivity.actionStart(getContext(), AppConfig.HOST + "/h5/passenger/privacyPolicy?appid=YOUR_APP_ID", "隐私政策");

                break;
            case R.id.ll_agress:

                // Fetches config first; the agreement page opens from gotoAgree once the presenter
                // has stored the server's values.
                mPresenter.getConfig();
                break;
            case R.id.btn_login:
                // The checkbox state is passed on unchanged, and the presenter refuses to send the
                // request while it is false.
                boolean b = checkBoxAgree.isChecked();
                mPresenter.reqLogin(mEtLoginPhone.getEditableText().toString().trim(),
                        mEtLoginPwd.getEditableText().toString().trim(),
                        b);
                break;
            case R.id.iv_switch:
                // The icon's selected state doubles as the visibility flag: selected means the
                // password is shown in plain text.
                boolean flag = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(flag);
                changPwdDisplay(flag);
                break;
            case R.id.tv_register:
                // The register page URL is HOST plus a fixed path, with the app key and the
                // current car type as query parameters.
                String url = AppConfig.HOST + "/h5/driver/register.yueyue?appid=" + AppConfig.YUEYUE_APPKEY + "&type=" + AppConfig.getCarType();
                WebActivity.actionStart(getContext(), url, "司机申请");
                break;
            default:
                break;
        }
    }

    @Override
    public void loginFail(int code, String message) {

    }

    @Override
    public void loginIsFirst(String phone) {
        IdentityActivity.actionStart(getContext(), phone, true);
    }

    /**
     * Finishing the host activity keeps back navigation from returning to the login form.
     */
    @Override
    public void loginSuccess() {
        startActivity(new Intent(getContext(), MainActivity.class));
        getActivity().finish();
    }

    /**
     * Plain text when mFlag is true, masked otherwise; the cursor is then put back at the end of
     * the password.
     */
    @Override
    public void changPwdDisplay(boolean mFlag) {
        if (mFlag) {
            mEtLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        Selection.setSelection(mEtLoginPwd.getEditableText(), mEtLoginPwd.getEditableText().length());
    }

    @Override
    public void clearPwd() {
        // Reached from the presenter's UIEvent handler for event type 1.
        mEtLoginPwd.getEditableText().clear();
    }

    /**
     * Uses str when it is non-empty and a built-in blocked-account text otherwise. The confirm
     * action only dismisses; the cancel action dismisses and then calls PhoneUtils.skip with the
     * contact_phone resource.
     */
    @Override
    public void showAccountUnavailable(String str) {
        String content = "您的账号已被封";
        if (!TextUtils.isEmpty(str)) {
            content = str;
        }
        TwoSelectorDialog dialog = new TwoSelectorDialog(getActivity(),
                "账号被封",
                TextUtils.isEmpty(content) ? null : content,
                "联系客服", "我知道了");
        dialog.setConfirmClickListener(dailog -> {
                    if (null != dailog) {
                        dailog.dismiss();
                    }
                }).setCancelClickListener(dailog -> {
                    if (null != dailog) {
                        dailog.dismiss();
                    }
                    PhoneUtils.skip(getContext(), R.string.contact_phone);
                })
                .show();

    }

    @Override
    public void gotoAgree(String agress) {

        // The path is appended to HOST as is, so it needs its own leading slash: "/h5/agreement"
        // gives HOST + "/h5/agreement".
        WebActivity.actionStart(getContext(), AppConfig.HOST + agress, "用户协议");

    }

    /**
     * Must run before anything reads the view fields; it looks up each view once per inflated
     * layout and points each clickable one at onClick.
     */
    private void bindView(android.view.View parent) {
        mEtLoginPhone = parent.findViewById(R.id.et_login_phone);
        mEtLoginPwd = parent.findViewById(R.id.et_login_pwd);
        mIvSwitch = parent.findViewById(R.id.iv_switch);
        mBtnLogin = parent.findViewById(R.id.btn_login);
        mTvRegister = parent.findViewById(R.id.tv_register);
        mLlAgress = parent.findViewById(R.id.ll_agress);
        mKeyboardView = parent.findViewById(R.id.keyboard_view);
        checkBoxAgree = parent.findViewById(R.id.checkBoxAgree);
        yinsiZhengce = parent.findViewById(R.id.yinsi_zhengce);
        mTvLoginForget = parent.findViewById(R.id.tv_login_forget);
        mYinsiZhengce = parent.findViewById(R.id.yinsi_zhengce);


        mTvLoginForget.setOnClickListener(v -> onClick(v));
        mBtnLogin.setOnClickListener(v -> onClick(v));
        mIvSwitch.setOnClickListener(v -> onClick(v));
        mTvRegister.setOnClickListener(v -> onClick(v));
        mYinsiZhengce.setOnClickListener(v -> onClick(v));
        mLlAgress.setOnClickListener(v -> onClick(v));


    }

}

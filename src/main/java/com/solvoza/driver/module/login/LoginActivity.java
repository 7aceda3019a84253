package com.solvoza.driver.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.event.UserEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页，内容由 LoginFragment 提供
 */
public class LoginActivity extends BaseActivity {

    LoginFragment mLoginFragment;

    /**
     * Posts LOGOUT first, so the screens of the signed-in user (main, settings) close behind login.
     */
    public static void start(Context context) {
        EventBus.getDefault().post(new UserEvent(UserEvent.LOGOUT));
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Restored on re-creation through onAttachFragment, so it is not added twice.
        if (mLoginFragment == null) {
            addFragment(R.id.fragment_container, LoginFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof LoginFragment) {
            mLoginFragment = (LoginFragment) fragment;
        }
    }
}

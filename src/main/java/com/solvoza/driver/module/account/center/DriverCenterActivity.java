/*
 * Hosts a single DriverCenterFragment in R.id.fragment_container and keeps a reference to it once
 * it attaches.
 */
package com.solvoza.driver.module.account.center;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;

/**
 * 司机个人中心页面
 */
public class DriverCenterActivity extends BaseActivity {

    DriverCenterFragment mDriverCenterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_center);
        // On a recreated activity, super.onCreate reattaches the restored fragment, which runs
        // onAttachFragment and fills this field, so this check stops a second copy from being
        // added.
        if (mDriverCenterFragment == null) {
            addFragment(
                    R.id.fragment_container,
                    DriverCenterFragment.newInstance()
            );
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DriverCenterFragment) {
            mDriverCenterFragment = (DriverCenterFragment) fragment;
        }
    }
}

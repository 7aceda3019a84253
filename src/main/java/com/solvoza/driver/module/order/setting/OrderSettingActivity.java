/*
 * Hosts the order-setting screen: it sets the layout, places one OrderSettingFragment in the
 * container and keeps a reference to that fragment once it attaches.
 */
package com.solvoza.driver.module.order.setting;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;

/**
 * 订单设置
 */

public class OrderSettingActivity extends BaseActivity {

    OrderSettingFragment mOrderSettingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_setting);

        // The reference is set only by onAttachFragment, so the fragment is added just when none
        // has attached to this activity yet.
        if (mOrderSettingFragment == null) {
            addFragment(R.id.fragment_container, OrderSettingFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderSettingFragment) {
            mOrderSettingFragment = (OrderSettingFragment) fragment;
        }
    }

}

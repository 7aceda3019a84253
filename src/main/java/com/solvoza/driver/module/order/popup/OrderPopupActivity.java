/*
 * Hosts the order pop-up screen. start() puts the order uuid and the assign flag into the intent.
 * onCreate reads them back, with the flag defaulting to false, and adds an OrderPopupFragment to
 * fragment_container. onAttachFragment records that fragment in mFragment.
 */
package com.solvoza.driver.module.order.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;

/**
 * 司机抢单页面.
 */
public class OrderPopupActivity extends BaseActivity {

    /**
     * OrderPopFragment also uses this key for its argument bundle, so renaming it affects both
     * classes.
     */
    public final static String KEY_ORDER_UUID = "ORDER_UUID";
    public final static String KEY_ASSIGN = "ASSIGN";

    OrderPopupFragment mFragment;

    public static void start(Context context, String orderUuid, boolean isAssign) {
        Intent intent = new Intent(context, OrderPopupActivity.class);
        intent.putExtra(KEY_ORDER_UUID, orderUuid);
        intent.putExtra(KEY_ASSIGN, isAssign);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_popup);

        String orderUuid = getIntent().getStringExtra(KEY_ORDER_UUID);
        boolean isAssign = getIntent().getBooleanExtra(KEY_ASSIGN, false);

        // mFragment is set only by onAttachFragment, so a fragment that is already attached when
        // this check runs is not added a second time.
        if (mFragment == null) {
            // 添加OrderPopup.
            addFragment(R.id.fragment_container, OrderPopupFragment.newInstance(orderUuid, isAssign));
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderPopupFragment) {
            mFragment = (OrderPopupFragment) fragment;
        }
    }
}

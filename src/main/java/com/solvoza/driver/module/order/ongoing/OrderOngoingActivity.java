/*
 * Hosts the screen for an order in progress. On creation it places an order fragment, built from
 * the ORDER_UUID extra, and a navigation map fragment into two containers, and it ignores the back
 * button.
 */
package com.solvoza.driver.module.order.ongoing;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivityWithoutIconics;
import com.solvoza.driver.module.amap.ANavigateFragment;

public class OrderOngoingActivity extends BaseActivityWithoutIconics {

    OrderOngoingFragment mOrderOngoingFragment;
    ANavigateFragment mANavigateFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ongoing);
        // May be null when the extra is absent, and it is passed on unchanged.
        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        // onAttachFragment fills these fields when the framework restores fragments during
        // super.onCreate. After recreation, the existing fragments are kept instead of being added
        // a second time.
        if (mOrderOngoingFragment == null) {
            addFragment(R.id.order_container, OrderOngoingFragment.newInstance(orderUuid));
        }
        if (mANavigateFragment == null) {
            addFragment(R.id.map_container, ANavigateFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderOngoingFragment) {
            mOrderOngoingFragment = (OrderOngoingFragment) fragment;
        }

        if (fragment instanceof ANavigateFragment) {
            mANavigateFragment = (ANavigateFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is blocked while an order is in progress.
    }
}

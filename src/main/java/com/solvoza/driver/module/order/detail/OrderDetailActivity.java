/*
 * Hosts the order detail screen as two fragments, an order panel and a map, each in its own
 * container. start packs the order UUID and the cancel status into the intent, and onCreate reads
 * them back. Each fragment is added only if its field is still empty, with onAttachFragment
 * filling both fields. The map fragment's resume, pause and destroy are then driven from the
 * activity's own lifecycle.
 */
package com.solvoza.driver.module.order.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.amap.AMapFragment;

public class OrderDetailActivity extends BaseActivity {
    private static final String KEY_ORDER_UUID = "ORDER_UUID";

    AMapFragment mAMapFragment;
    OrderDetailFragment mOrderDetailFragment;
    private int isCancle; //0 初始值，1 取消，2重新指派
    private static final String STATUS = "";

    public static void start(Context context, String orderUuid, Integer isCancle) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(KEY_ORDER_UUID, orderUuid);
        intent.putExtra(STATUS, isCancle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        String orderUuid = getIntent().getStringExtra(KEY_ORDER_UUID);
        isCancle = getIntent().getIntExtra(STATUS, 0);
        // start never puts this extra, so launches through start read false. Only other senders of
        // the intent can request a refresh.
        boolean refresh = getIntent().getBooleanExtra("REFRESH", false);

        // On recreation the fragment manager restores and attaches existing fragments during
        // super.onCreate. onAttachFragment has therefore already set these fields, and the
        // fragments are not added twice.
        if (mOrderDetailFragment == null) {
            addFragment(R.id.order_container,
                    OrderDetailFragment.newInstance(orderUuid, refresh, isCancle));
        }

        if (mAMapFragment == null) {
            addFragment(R.id.map_container, AMapFragment.newInstance(0));
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof  AMapFragment) {
            mAMapFragment = (AMapFragment)fragment;
        } else if (fragment instanceof  OrderDetailFragment) {
            mOrderDetailFragment = (OrderDetailFragment)fragment;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on onAttachFragment having set mAMapFragment before the activity resumes.
        mAMapFragment.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapFragment.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapFragment.onDestroy();
    }
}

/*
 * Lists the pool orders that OrderRepository returns for the area of the last known location, and
 * opens the popup screen for a tapped order. The list is requested again on every onResume, and
 * the request made then is unsubscribed in onPause.
 */
package com.solvoza.driver.module.order.pool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.order.list.OrderListAdapter;
import com.solvoza.driver.module.order.popup.OrderPopupActivity;
import com.solvoza.driver.module.vo.OrderSummaryVO;
import com.cynemex.utils.RxUtil;
import com.cynemex.view.HeadView;

import rx.Subscription;

/**
 * 抢单大厅：当前区域可抢的预约单，点击进入抢单页
 */
public class PoolActivity extends BaseActivity {

    private OrderListAdapter mAdapter;
    /**
     * Holds the latest pool request so onPause can unsubscribe it; it stays null until a location
     * has been available.
     */
    private Subscription mSubscription;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PoolActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool);
        ((HeadView) findViewById(R.id.head_view)).setTitle(R.string.order_pool);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // Only the order's uuid travels to the popup screen, not the rest of the summary.
        mAdapter.setOnItemClickListener((position, view, vo) -> OrderPopupActivity.start(this, vo.uuid, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so an order grabbed meanwhile leaves the list.
        reqOrderPool();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null when no request has been started yet, for instance when no location was known.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    private void reqOrderPool() {
        // The area code comes from the last location, as for the count on the home screen.
        AMapLocation location = getAppComponent().amapManager().getLastLocation();
        // Without a location no request is made, only the toast is shown, and the list keeps what
        // it last held.
        if (location == null) {
            toast(R.string.pool_no_location);
            return;
        }
        mSubscription = getAppComponent().orderRepository()
                .getOrderPool(location.getAdCode())
                .flatMapIterable(list -> list)
                .map(OrderSummaryVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoadingView(true))
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(list -> {
                    // The whole result goes to setAll, and an empty result also shows pool_empty.
                    // Any failure shows only the network_error toast and leaves the list
                    // untouched.
                    mAdapter.setAll(list);
                    if (list.isEmpty()) toast(R.string.pool_empty);
                }, e -> toast(R.string.network_error));
    }
}

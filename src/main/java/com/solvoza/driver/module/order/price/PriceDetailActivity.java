/*
 * Shows an order's fare as a total in yuan plus a list of cost items. actionStart passes either a
 * ready OrderCostEntity, or only a price and a config flag. onCreate shows whatever the intent
 * carries at once, then asks PriceDetailPresenter for fresh data, choosing the request by
 * AppConfig.isSpecial and that flag. The presenter calls setDisplay with the result. onResume
 * subscribes the presenter and onStop unsubscribes it.
 */
package com.solvoza.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.data.entity.OrderCostEntity;
import com.solvoza.driver.module.order.price.dagger.DaggerPriceDetailComponent;
import com.solvoza.driver.module.order.price.dagger.PriceDetailModule;
import com.solvoza.driver.module.web.WebActivity;
import com.solvoza.driver.widget.ImageViewPlus;
import com.solvoza.driver.widget.TextViewPlus;
import com.cynemex.utils.TypeUtils;

import java.io.Serializable;

import javax.inject.Inject;

public class PriceDetailActivity extends BaseActivity implements PriceDetailContract.View {
    TextView mTvPrice;
    RecyclerView mRecyclerView;
    TextViewPlus mTvRule;
    ImageViewPlus mIvClose;
    LinearLayout mLlAdditional;
    private String mOrderUuid = "";
    @Inject
    PriceDetailPresenter mPresenter;
    PriceDetailAdapter mAdapter;

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * The entity goes in the PARAMS extra, which onCreate shows before any request returns. entity
     * must be non-null because its totalFare is logged here.
     */
    public static void actionStart(Context context, String orderUuid, OrderCostEntity entity) {
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("PARAMS", entity);
        Log.i("order--", "orderUuid:" + orderUuid + ",totalFare:" + entity.totalFare);
        context.startActivity(intent);
    }

    /**
     * Without PARAMS, onCreate builds an entity holding only PRICE. In special mode CONFIG selects
     * the realtime fare request.
     */
    public static void actionStart(Context context, String orderUuid, boolean isConfig, double price) {
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("CONFIG", isConfig);
        intent.putExtra("PRICE", price);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_detail);
        // Views are bound first because the click listeners and the later setDisplay call use
        // them.
        bindView(getWindow().getDecorView());
        DaggerPriceDetailComponent.builder()
                .appComponent(getAppComponent())
                .priceDetailModule(new PriceDetailModule(this))
                .build()
                .inject(this);

        // The uuid reaches the presenter before any request starts, since every request reads it.
        mOrderUuid = getIntent().getStringExtra("ORDER_UUID");
        mPresenter.setOrderUuid(mOrderUuid);

        // The adapter must exist before setDisplay runs below, because setDisplay calls setAll on
        // it.
        mAdapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Example: started with price 35.5 and no PARAMS, the new entity gets totalFare 35.5. A
        // missing PRICE gives 0.
        Serializable serializable = getIntent().getSerializableExtra("PARAMS");
        OrderCostEntity orderCostEntity = new OrderCostEntity();
        if (serializable != null) {
            orderCostEntity = (OrderCostEntity) serializable;
        } else {
            orderCostEntity.totalFare = getIntent().getDoubleExtra("PRICE", 0);
        }
        setDisplay(orderCostEntity);
        // The additional section is hidden in every case.
        mLlAdditional.setVisibility(View.GONE);
        boolean config = getIntent().getBooleanExtra("CONFIG", false);
        // In special mode, CONFIG true requests the realtime fare and false requests the order
        // fare. Otherwise the fare items are requested, and the rule link is hidden and disabled.
        if (AppConfig.isSpecial()) {
            if (config) {
                mPresenter.getRealtimeFare();
            } else {
                mPresenter.reqOrderFare();
            }
        } else {
            mPresenter.reqFareItems();
            mTvRule.setVisibility(View.GONE);
            mTvRule.setEnabled(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with unsubscribe in onStop.
        mPresenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    /**
     * Shared click handler for the close icon and the rule link.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_rule:
                String priceRules = mPresenter.getPriceRules();
                // The URL is built before the empty check, but it is only opened when the rules
                // value is not empty. An empty value shows a toast saying the price rules were not
                // fetched.
                String url = AppConfig.HOST + priceRules + "&orderUuid=" + mOrderUuid;
                Log.i("url--", "" + url);
                if (TextUtils.isEmpty(priceRules)) {
                    toast("未获取到计价规则");
                } else {
                    WebActivity.actionStart(this, url, "计价规则");
                }
                break;

        }
    }

    @Override
    public void setDisplay(OrderCostEntity entity) {
        // A null result leaves the current display unchanged.
        if (entity == null) {
            return;
        }
        // The total is formatted with TypeUtils.getValue2 and followed by 元 (yuan).
        mTvPrice.setText(TypeUtils.getValue2(entity.totalFare) + "元");
        mAdapter.setAll(entity.costItems);
    }


    private void bindView(View view) {
        mTvPrice = view.findViewById(R.id.tv_price);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mTvRule = view.findViewById(R.id.tv_rule);
        mIvClose = view.findViewById(R.id.iv_close);
        mLlAdditional = view.findViewById(R.id.ll_additional);
        mIvClose.setOnClickListener(view1 -> onClick(view1));
        mTvRule.setOnClickListener(view1 -> onClick(view1));
    }
}

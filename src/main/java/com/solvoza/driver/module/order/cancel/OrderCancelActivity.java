/*
 * Screen where a driver picks a reason for cancelling an order and submits it. onCreate injects
 * the presenter, hands it the order uuid from the launching intent, and builds a list with a
 * header (description and tag text) and a footer submit button around the reason rows. onResume
 * subscribes the presenter, which loads reasons and description and returns them through
 * showCancelMsg and showCancelDes, and onStop unsubscribes it. Submit passes the selected reason
 * text from the adapter to the presenter, and cancelSuccess posts an event and closes the screen.
 */
package com.solvoza.driver.module.order.cancel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.order.cancel.dagger.DaggerOrderCancelComponent;
import com.solvoza.driver.module.order.cancel.dagger.OrderCancelModule;
import com.solvoza.driver.module.vo.CancelDesVO;
import com.solvoza.driver.module.vo.CancelReasonVO;
import com.solvoza.driver.socket.SocketEvent;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.HeadView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderCancelActivity extends BaseActivity implements OrderCancelContract.View {

    @Inject
    OrderCancelPresenter mPresenter;

    OrderCancelAdapter mAdapter;
    ViewHolder mHolder;

    private HeadView mHeadView;
    private RecyclerView mRecyclerView;

    /**
     * The "ORDER_UUID" extra key must match the one read in onCreate, or the presenter receives a
     * null uuid.
     */
    public static void actionStart(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderCancelActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        // Must run after setContentView so the lookups find the head and recycler views in the
        // inflated layout.
        bindView(getWindow().getDecorView());
        // Injection has to finish before the next line, which is the first use of mPresenter.
        DaggerOrderCancelComponent.builder()
                .appComponent(getAppComponent())
                .orderCancelModule(new OrderCancelModule(this))
                .build()
                .inject(this);

        mPresenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView but not attached (false), so it gets the list's layout
        // params and is attached later as the adapter header.
        View cancelDesView = LayoutInflater.from(this).inflate(R.layout.layout_tv_view, mRecyclerView, false);
        mHolder = new ViewHolder(cancelDesView);
        mHolder.mTvTag.setText(R.string.order_cancel_reason);

        View submitView = LayoutInflater.from(this).inflate(R.layout.layout_btn_view, mRecyclerView, false);
        // The lambda reads mAdapter when clicked, not now, so it works even though mAdapter is
        // only assigned below.
        submitView.findViewById(R.id.tv_submit).setOnClickListener(v -> mPresenter.submitCancel(mAdapter.getContent()));

        mAdapter = new OrderCancelAdapter(this, R.layout.item_order_cancel);
        mAdapter.addHeaderView(cancelDesView);
        mAdapter.addFooterView(submitView);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a row's layout view records its position in the adapter and rebinds the rows so
        // only that row shows as selected.
        mAdapter.setOnClickListener(R.id.layout, (position, v, vo) -> mAdapter.select(position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unsubscribe in onStop so the presenter's requests stop when the screen is no
        // longer visible.
        mPresenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @Override
    public void showCancelMsg(List<CancelReasonVO> list) {
        mAdapter.setAll(list);
    }

    @Override
    public void cancelSuccess(String uuid) {
        toast("订单已取消");
        // Posts the event on the default EventBus for other subscribers before the screen
        // finishes.
        EventBus.getDefault().post(new SocketEvent(106, 3));
        finish();
    }

    @Override
    public void showCancelDes(CancelDesVO vo) {
        // With empty details both header text views are hidden and only the tag text set in
        // onCreate remains visible.
        if (TextUtils.isEmpty(vo.details)) {
            gone(mHolder.mTvTitle, mHolder.mTvDetail);
        } else {
            visible(mHolder.mTvTitle, mHolder.mTvDetail);
            mHolder.mTvTitle.setText(TypeUtils.getValue(vo.description));
            mHolder.mTvDetail.setText(TypeUtils.getValue(vo.details));
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Holds the three text views of the list header, looked up by id from the inflated header
     * layout.
     */
    static class ViewHolder {
        TextView mTvTitle;
        TextView mTvDetail;
        TextView mTvTag;

        ViewHolder(View view) {
            bindViewHolderView(view);
        }

        private void bindViewHolderView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvDetail = view.findViewById(R.id.tv_detail);
            mTvTag = view.findViewById(R.id.tv_tag);
        }
    }

    private void bindView(View parent) {
        mHeadView = parent.findViewById(R.id.head_view);
        mRecyclerView = parent.findViewById(R.id.recycler_view);
    }
}

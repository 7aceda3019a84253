/*
 * Shows the driver's orders in a pull-to-refresh list. onAttach injects the presenter.
 * onCreateView builds the adapter and hooks the refresh and load-more gestures to the presenter,
 * and onResume subscribes and starts a refresh each time the screen returns. The presenter answers
 * through setList, appendList and the open methods, while a tap on a row asks it for that order's
 * details to pick the next screen.
 */
package com.solvoza.driver.module.order.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseFragment;
import com.solvoza.driver.module.order.detail.OrderDetailActivity;
import com.solvoza.driver.module.order.list.dagger.DaggerOrdreListComponent;
import com.solvoza.driver.module.order.list.dagger.OrderListModule;
import com.solvoza.driver.module.vo.OrderSummaryVO;
import com.solvoza.driver.util.Navigate;
import com.cynemex.view.xrecyclerview.IXRecyclerViewListener;
import com.cynemex.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

/**
 * 订单列表页
 */
public class OrderListFragment extends BaseFragment implements OrderListContract.View {

    private XRecyclerView mXRecyclerView;
    private TextView mTvEmpty;
    private View mBottomView;

    private OrderListAdapter mAdapter;

    @Inject
    OrderListPresenter mPresenter;

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // onAttach runs before this, so mPresenter is already injected when initView reads the
        // driver type.
        mView = inflater.inflate(R.layout.fragment_order_list, container, false);
        bindView(mView);
        initView();
        initListener();
        return mView;
    }

    private void initView() {
        mAdapter = new OrderListAdapter(getContext());
        // The driver type is read once per view creation; a later change is not seen until the
        // view is rebuilt.
        mAdapter.setDriverType(mPresenter.driverType());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mAdapter);
        // A tap passes only the order uuid; the presenter fetches the full order before choosing a
        // screen.
        mAdapter.setOnItemClickListener((position, view, vo) -> mPresenter.reqOrderDetail(vo.uuid));
        mBottomView =
                LayoutInflater.from(getContext())
                        .inflate(R.layout.fragment_order_list_bottom, mXRecyclerView, false);
    }

    private void initListener() {
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerOrdreListComponent.builder()
                .appComponent(getAppComponent())
                .orderListModule(new OrderListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
        // A refresh starts on every resume, so returning from another screen reloads page 1.
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with subscribe() in onResume, giving each visible period one subscribe and one
        // unsubscribe.
        mPresenter.unsubscribe();
    }

    @Override
    public void setList(List<OrderSummaryVO> list) {
        mAdapter.setAll(list);
        mXRecyclerView.refreshComplete();
        // An empty first page hides the load-more footer.
        if (list.size() <= 0) {
            mXRecyclerView.setLoadHide();
        }
    }

    @Override
    public void appendList(List<OrderSummaryVO> list) {
        // A page shorter than 10 items counts as the last one. For example, 7 items mark loading
        // complete, while exactly 10 leave more to load.
        if (list.size() < 10) {
            mXRecyclerView.setLoadComplete(true);
        } else {
            mXRecyclerView.setLoadComplete(false);
        }
        mAdapter.addAll(list);
    }

    @Override
    public void openOrderOngoing(String orderUuid) {
        Navigate.openOrderOngoing(getContext(), orderUuid);
    }

    @Override
    public void openOrderDetail(String orderUuid, Integer subStatus) {
        OrderDetailActivity.start(getActivity(), orderUuid, subStatus);
    }

    @Override
    public void reassign() {
        // Called after a failed detail lookup, so the list reloads from page 1.
        mPresenter.refresh();
    }

    private void bindView(final View root) {
        this.mTvEmpty = (TextView) root.findViewById(R.id.tv_empty);
        this.mXRecyclerView = (XRecyclerView) root.findViewById(R.id.x_recycler_view);
    }

}

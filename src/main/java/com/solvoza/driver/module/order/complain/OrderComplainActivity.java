/*
 * Shows the complaint screen for one order. It either lists reasons for the driver to pick one and
 * submit, or shows the complaint already sent together with its status. actionStart passes the
 * order id as an extra. onCreate builds the graph with this activity as the view, gives the id to
 * the presenter, and builds the list with a header label and a footer that holds the submit button
 * and the result fields. The presenter calls back into showComplainMsg, complainSuccess or
 * complained. The last two set mIsComplainSuccess, after which new reason lists and item taps are
 * ignored.
 */
package com.solvoza.driver.module.order.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.order.complain.dagger.DaggerOrderComplainComponent;
import com.solvoza.driver.module.order.complain.dagger.OrderComplainModule;
import com.solvoza.driver.module.vo.ComplainVO;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.HeadView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderComplainActivity extends BaseActivity implements
        OrderComplainContract.View {

    @Inject
    OrderComplainPresenter mPresenter;

    private HeadView mHeadView;
    private RecyclerView mRecyclerView;
    OrderComplainAdapter mAdapter;
    TextView mTvTag;
    ViewHolder mHolder;

    /**
     * Set once a submitted complaint is shown and never cleared, so the list stays locked for the
     * rest of this activity's life.
     */
    boolean mIsComplainSuccess;

    public static void actionStart(Context context, String orderUuid){
        Intent intent = new Intent(context, OrderComplainActivity.class);
        // onCreate reads the id back under this same key.
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complain);
        bindView(getWindow().getDecorView());

        // Must run before any use of mPresenter below. The module hands this activity to the graph
        // as the presenter's view.
        DaggerOrderComplainComponent.builder().
                appComponent(getAppComponent()).
                orderComplainModule(new OrderComplainModule(this)).
                build().inject(this);

        mPresenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderComplainAdapter(this, R.layout.item_order_complain);

        View headView = LayoutInflater.from(this).inflate(R.layout.layout_tv_view,
                mRecyclerView, false);
        mTvTag = headView.findViewById(R.id.tv_tag);
        // Drivers whose type is 2 get a different header label; other types keep the layout's
        // text.
        if(mPresenter.driverType() == 2){
            mTvTag.setText(R.string.order_complain_reason);
        }

        View footView = LayoutInflater.from(this).inflate(R.layout.layout_btn_view,
                mRecyclerView, false);
        mHolder = new ViewHolder(footView);

        // Submits the selected reason's text, which is an empty string when nothing is selected.
        mHolder.mTvSubmit.findViewById(R.id.tv_submit).setOnClickListener(view1
                -> mPresenter.submitComplain(mAdapter.getContent()));

        mAdapter.addHeaderView(headView);
        mAdapter.addFooterView(footView);
        mRecyclerView.setAdapter(mAdapter);

        // Once a complaint is shown, taps no longer move the selection.
        mAdapter.setOnClickListener(R.id.layout, (position, view, complainVO) -> {
            if(mIsComplainSuccess){
                return;
            }
            mAdapter.select(position);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume subscribes again, paired with the unsubscribe in onStop.
        mPresenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @Override
    public boolean isActive() {return false;}

    @Override
    public void showComplainMsg(List<ComplainVO> complainVOS) {
        //如果已经投诉,则不用重置列表
        if(mIsComplainSuccess){
            return;
        }
        //重置
        mAdapter.setAll(complainVOS);
    }

    @Override
    public void complainSuccess(String orderUuid, String content) {
        //提交投诉成功,重置界面
        setComplainDisplay(content,
                getResources().getString(R.string.order_complain_dealing), true);
    }

    @Override
    public void complained(String orderUuid, String content, String result, boolean isApplyTicket) {
        //已经提交过成功,重置界面
        setComplainDisplay(content, result, isApplyTicket);
    }

    /**
     * 重置投诉页面的界面
     * @param content 投诉的内容
     * @param result 投诉的结果
     * @param isApplyTicket 投诉是否仍在处理中
     */
    private void setComplainDisplay(String content,
                                    String result,
                                    boolean isApplyTicket){
        // Set first so that a reason list arriving later through showComplainMsg cannot overwrite
        // this display.
        mIsComplainSuccess = true;
        mTvTag.setText(R.string.order_complain_yours);
        // Replaces the reason list with one item holding the submitted content.
        mAdapter.setAll(getSelectList(content));
        mHolder.mTvSubmit.setVisibility(View.GONE);
        visible(mHolder.mTvResultTag, mHolder.mTvResult);
        // True shows the in-progress label and the fixed dealing text. False shows the result
        // label and the result string; for example, complained(id, c, r, false) displays r.
        mHolder.mTvResultTag.setText(isApplyTicket ?
                R.string.order_complain_ing :
                R.string.order_complain_result);
        mHolder.mTvResult.setText(isApplyTicket ?
                getResources().getString(R.string.order_complain_dealing) :
                TypeUtils.getValue(result));
    }

    private List<ComplainVO> getSelectList(String content){
        List<ComplainVO> list = new ArrayList<>();
        // Wraps the content in a single ComplainVO so the same adapter can show it.
        list.add(new ComplainVO(content));
        return list;
    }

    private void bindView(View view){
        mHeadView = view.findViewById(R.id.head_view);
        mRecyclerView = view.findViewById(R.id.recycler_view);
    }

    /**
     * Holds the footer's views. It is built from the inflated footer in onCreate and read by
     * setComplainDisplay.
     */
    static class ViewHolder {
        TextView mTvSubmit;
        TextView mTvResultTag;
        TextView mTvResult;

        ViewHolder(View view) {
            bindViewHolderView(view);
        }

        private void bindViewHolderView(View view){
            mTvSubmit = view.findViewById(R.id.tv_submit);
            mTvResultTag = view.findViewById(R.id.tv_result_tag);
            mTvResult = view.findViewById(R.id.tv_result);
        }
    }
}

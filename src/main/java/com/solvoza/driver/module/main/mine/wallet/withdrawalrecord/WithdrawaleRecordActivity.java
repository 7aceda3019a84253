/*
 * Shows withdrawal history as a paged list with pull-to-refresh and load-more. onCreate injects
 * the presenter, sets up the list and requests page 1. The presenter answers through
 * showWithdrawaleRecord, where MODE decides whether rows are replaced or appended. nowPage holds
 * the last page that loaded, and tapping a row opens the detail screen for its cashUuid.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.dagger.DaggerWithdrawaleRecordComponent;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.dagger.WithdrawaleRecordModule;
import com.solvoza.driver.module.vo.WithdrawaleRecordVO;
import com.solvoza.driver.util.Navigate;
import com.cynemex.adapter.OnClickListener;
import com.cynemex.view.refreshview.ExRefreshView;
import com.cynemex.view.refreshview.RefreshViewListener;

import java.util.List;

import javax.inject.Inject;

public class WithdrawaleRecordActivity extends BaseActivity implements WithdrawaleRecordContract.View, RefreshViewListener {
    @Inject
    WithdrawaleRecordPresenter mPresenter;
    
    private ExRefreshView ex_refresh_view;
    
    LinearLayoutManager linearLayoutManager;
    WithdrawalRecordAdapter adapter;
    /**
     * Last page that loaded, starting at 1 because onCreate asks for page 1.
     */
    int nowPage = 1;
    
    final int REFRESH = 0;
    final int LOADMORE = 1;
    /**
     * Starts as REFRESH, so the first reply after onCreate also clears the adapter before adding
     * rows.
     */
    int MODE = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawale_record);
        // Must run before initView, which calls methods on ex_refresh_view.
        bindView(getWindow().getDecorView());
        // Injection must finish here because mPresenter is used a few lines below.
        DaggerWithdrawaleRecordComponent.builder()
                .appComponent(Application.getAppComponent())
                .withdrawaleRecordModule(new WithdrawaleRecordModule(this))
                .build()
                .inject(this);
        initView();
        mPresenter.reqWithdrawaleRecord(nowPage);
    }
    
    private void initView() {
        ex_refresh_view.setRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ex_refresh_view.setLayoutManager(linearLayoutManager);
        adapter = new WithdrawalRecordAdapter(this);
        ex_refresh_view.setAdapter(adapter);
    
        adapter.setOnItemClickListener(new OnClickListener<WithdrawaleRecordVO>() {
            @Override
            public void onClick(int position, View view, WithdrawaleRecordVO data) {
                Navigate.openWithdrawaleDetail(WithdrawaleRecordActivity.this, data.cashUuid);
            }
        });
    }
    
    @Override
    public void showWithdrawaleRecord(List<WithdrawaleRecordVO> datas) {
        ex_refresh_view.setRefreshing(false);
        // In REFRESH mode old rows are dropped even if the new page turns out empty.
        if (MODE == REFRESH) adapter.clear();
        if (datas != null && datas.size() > 0) {
            // Example: with nowPage at 1, load-more asks for page 2, and a non-empty reply moves
            // nowPage to 2 so the next load-more asks for page 3.
            if (MODE == LOADMORE) nowPage++;
            adapter.addAll(datas);
        } else {
            // A null or empty reply in either mode marks the list as having no more data and
            // leaves nowPage unchanged.
            ex_refresh_view.hasNoMoreData(true);
        }
    }
    
    @Override
    public void onRefresh() {
        MODE = REFRESH;
        // Resetting to 1 makes later load-more calls start again from page 2.
        nowPage = 1;
        mPresenter.reqWithdrawaleRecord(nowPage);
    }
    
    @Override
    public void onLoadMore() {
        MODE = LOADMORE;
        // Asks for the next page; nowPage only advances once that page arrives.
        mPresenter.reqWithdrawaleRecord(nowPage + 1);
    }
    
    private void bindView(View view) {
        ex_refresh_view = (ExRefreshView) view.findViewById(R.id.ex_refresh_view);
    }
    
    @Override
    public boolean isActive() {
        return false;
    }
    
    @Override
    public int getBarColor() {
        return R.color.theme_color;
    }
}

/*
 * Lists the driver's bill records for a chosen month or week and for one type: all, income or
 * spending. A header inside the list holds the type tabs, a month/week toggle and a date table.
 * Changing the tab or the date updates the start, end, dateType or type field and calls the list's
 * onRefresh, whose listener asks the presenter for page one. The presenter answers through setList
 * after a refresh and appendList after a load-more, and these methods use a page size of 10 to
 * decide whether more can be loaded.
 */
package com.solvoza.driver.module.main.mine.wallet.bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.main.mine.wallet.bill.dagger.BillModule;
import com.solvoza.driver.module.main.mine.wallet.bill.dagger.DaggerBillComponent;
import com.solvoza.driver.module.vo.BillVO;
import com.solvoza.driver.widget.SwitchTable;
import com.solvoza.driver.widget.TextViewPlus;
import com.cynemex.view.xrecyclerview.IXRecyclerViewListener;
import com.cynemex.view.xrecyclerview.XRecyclerView;

import javax.inject.Inject;

public class BillActivity extends BaseActivity implements BillContract.View, SwitchTable.DateListener {

    @Inject
    BillPresenter mPresenter;

    private XRecyclerView mXRecyclerView;
    private BillRecordAdapter mAdapter;
    private TabLayout mTab;
    private TextViewPlus mTvSwitch;
    private SwitchTable mSwitchTable;

    private String start;
    private String end;
    /**
     * These dateType values are passed to the presenter. MONTH uses the same string for start and
     * end, while WEEK uses a range.
     */
    private final int MONTH = 0;
    private final int WEEK = 1;
    /**
     * These type codes are sent to the presenter as isIncome and match tab positions 0, 1 and 2.
     */
    private final String ALL = "0";
    private final String INCOME = "1";
    private final String SPENDING = "2";
    private int dateType = MONTH;
    private String type = ALL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        bindView(getWindow().getDecorView());
        DaggerBillComponent.builder().appComponent(Application.getAppComponent())
                .billModule(new BillModule(this))
                .build()
                .inject(this);
        initView();
        // The first range is the switch table's current month at both ends. This has to follow
        // initView, which finds mSwitchTable in the header.
        start = mSwitchTable.getMonth();
        end = start;
        initListener();
    }

    private void initView() {
        mAdapter = new BillRecordAdapter(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setAdapter(mAdapter);
        View header = LayoutInflater.from(this).inflate(R.layout.bill_header, mXRecyclerView, false);
        mTab = header.findViewById(R.id.tab);
        mTvSwitch = header.findViewById(R.id.tv_switch);
        mSwitchTable = header.findViewById(R.id.switch_table);
        mAdapter.addHeaderView(header);
        initHead();
    }

    private void initHead() {
        // The tap only flips the mode and the label and fetches nothing. The label names the mode
        // the next tap switches to, e.g. switch_month while in WEEK.
        mTvSwitch.setOnClickListener(view -> {
            if (dateType == MONTH) {
                dateType = WEEK;
                mTvSwitch.setText(getResources().getString(R.string.switch_month));
                mSwitchTable.switchMode(0);
            } else {
                dateType = MONTH;
                mTvSwitch.setText(getResources().getString(R.string.switch_week));
                mSwitchTable.switchMode(1);
            }
        });
        // Tabs are added before the listener is set, so selecting the first added tab triggers no
        // refresh.
        mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTab.addTab(mTab.newTab().setText(getResources().getString(R.string.all)));
        mTab.addTab(mTab.newTab().setText(getResources().getString(R.string.income)));
        mTab.addTab(mTab.newTab().setText(getResources().getString(R.string.spending)));
        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order in which the tabs were added above; any other
                // position keeps the previous type.
                switch (tab.getPosition()) {
                    case 0:
                        type = ALL;
                        break;
                    case 1:
                        type = INCOME;
                        break;
                    case 2:
                        type = SPENDING;
                        break;
                }
                // Going through the list's refresh makes the listener call presenter.refresh from
                // page one with the new type.
                mXRecyclerView.onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mSwitchTable.setDateListener(this);
    }

    private void initListener() {
        IXRecyclerViewListener listener = new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh(dateType, start, end, type);
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore(dateType, start, end, type);
            }
        };
        mXRecyclerView.setXRecyclerViewListener(listener);
        // The first load happens here, once start and end were set in onCreate.
        mXRecyclerView.onRefresh();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * The switch table passes the chosen month here, and it becomes both start and end.
     */
    @Override
    public void onMonth(TextView view, String date) {
        dateType = MONTH;
        start = date;
        end = date;
        mXRecyclerView.onRefresh();
    }

    /**
     * The week's bounds arrive as parameters that shadow the fields, which is why this is used.
     */
    @Override
    public void onWeek(TextView view, String start, String end) {
        dateType = WEEK;
        this.start = start;
        this.end = end;
        mXRecyclerView.onRefresh();
    }


    @Override
    public void setList(BillVO billVO) {
        // The refresh indicator is stopped before the footer and items are updated.
        mXRecyclerView.refreshComplete();
        if (!TextUtils.isEmpty(billVO.total)) {
            mSwitchTable.getTitleView().setText(billVO.total);
        } else mSwitchTable.getTitleView().setText("0.0"); //没有收入时
        // No bills hides load-more, and fewer than 10 marks loading as finished. A page of 10 or
        // more leaves load-more available; for example, 7 bills calls setLoadComplete(true).
        if (billVO.bills.size() <= 0) mXRecyclerView.setLoadHide();
        else if (billVO.bills.size() < 10) {
            mXRecyclerView.setLoadComplete(true);
        }
        // setAll replaces the adapter's items, so earlier pages are dropped.
        mAdapter.setAll(billVO.bills);
    }

    @Override
    public void appendList(BillVO billVO) {
        //设置加载完成,隐藏加载更多
        if (billVO.bills.size() < 10) {
            mXRecyclerView.setLoadHide();
        } else mXRecyclerView.setLoadComplete(false);
        // Items are appended after the existing ones; the adapter compares each item with the one
        // before it to decide date headers.
        mAdapter.addAll(billVO.bills);
    }

    private void bindView(View view) {
        // Only the list is in the activity layout; the other views live in the header that
        // initView inflates.
        mXRecyclerView = view.findViewById(R.id.recycler_view);

    }
}

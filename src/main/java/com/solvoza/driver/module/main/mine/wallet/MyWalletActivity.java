/*
 * Shows the driver's wallet screen. On create it binds views and click handlers, gets its
 * presenter injected and, if it was opened with a message id, asks the presenter to update that
 * message's status. Each resume and each pull-to-refresh asks the presenter for driver info.
 * showDriverInfo then fills in the balance and fee text, reveals the withdrawal controls and
 * enables the withdrawal button only when the wallet allows it. Rows and the button open other
 * screens through Navigate, and the back image closes the screen.
 */
package com.solvoza.driver.module.main.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.event.MsgEvent;
import com.solvoza.driver.module.main.mine.wallet.dagger.DaggerMyWalletComponent;
import com.solvoza.driver.module.main.mine.wallet.dagger.MyWalletModule;
import com.solvoza.driver.module.vo.MyWalletVO;
import com.solvoza.driver.util.Navigate;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyWalletActivity extends BaseActivity implements MyWalletContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These are the intent extra keys that start writes and onCreate reads. A missing uuid skips
     * the message update, and a missing status reads as 0.
     */
    public static final String MESSAGE_UUID = "MESSAGE_UUID";
    public static final String MESSAGE_STATUS = "MESSAGE_STATUS";

    @Inject
    MyWalletPresenter mPresenter;

    private View mImgHeadLeft;
    private TextView mTvBalance;
    private TextView mTvPoundageTitle;
    private Button mBtnWithdrawal;
    private RelativeLayout mRlBill;
    private RelativeLayout mRlWithdrawalRecord;
    private RelativeLayout mRlSpecification;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Binding runs first because the lines below use the view fields; without it
        // setOnRefreshListener would throw a NullPointerException.
        bindView(getWindow().getDecorView());
        // The module is given this activity, so the injected presenter's results come back to this
        // screen's view methods.
        DaggerMyWalletComponent.builder()
                .appComponent(Application.getAppComponent())
                .myWalletModule(new MyWalletModule(this))
                .build()
                .inject(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        String uuid = getIntent().getStringExtra(MESSAGE_UUID);
        int status = getIntent().getIntExtra(MESSAGE_STATUS, 0);
        // The update runs only when a uuid was supplied, and its success returns through
        // updateSuccess.
        if (uuid != null) mPresenter.updateMsg(uuid, status);
        // The withdrawal button, fee title and withdrawal record start hidden and disabled until
        // showDriverInfo has the driver's wallet.
        mBtnWithdrawal.setVisibility(View.GONE);
        mBtnWithdrawal.setEnabled(false);
        mTvPoundageTitle.setVisibility(View.GONE);
        mTvPoundageTitle.setEnabled(false);
        mRlWithdrawalRecord.setVisibility(View.GONE);
        mRlWithdrawalRecord.setEnabled(false);
    }

    /**
     * A null uuid is stored as a null extra, so onCreate skips the message update.
     */
    public static void start(Context context, String uuid, int status) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        intent.putExtra(MESSAGE_UUID, uuid);
        intent.putExtra(MESSAGE_STATUS, status);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from a screen opened by onClick shows
        // the current balance.
        mPresenter.reqDriverInfo();
    }

    @Override
    public int getBarColor() {
        return R.color.theme_color;
    }

    /**
     * This one handler serves the five views wired in bindView; any other id does nothing.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bill:
                Navigate.openBill(this);
                break;
            case R.id.rl_withdrawal_record:
                Navigate.openWithdrawalRecord(this);
                break;
            case R.id.rl_specification:
                Navigate.openRules(this);
                break;
            case R.id.btn_withdrawal:
                Navigate.openWithdrawal(this);
                break;
            case R.id.img_head_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.reqDriverInfo();
    }

    @Override
    public void showDriverInfo(MyWalletVO myWalletVO) {
        // The refresh spinner is stopped before the fields are filled.
        mSwipeRefreshLayout.setRefreshing(false);
        // The balance is shown with one decimal place, e.g. 12.345 becomes 12.3, using the default
        // locale's number format.
        mTvBalance.setText(String.format("%.01f", Double.valueOf(myWalletVO.balance)));
        mTvPoundageTitle.setText(myWalletVO.poundageTitle);
        mBtnWithdrawal.setVisibility(View.VISIBLE);
        mTvPoundageTitle.setVisibility(View.VISIBLE);
        mRlWithdrawalRecord.setVisibility(View.VISIBLE);
        mRlWithdrawalRecord.setEnabled(true);
        // Only a canWishdraw of 1 enables the button with its normal background; any other value
        // leaves it disabled with the cant_press background.
        if (myWalletVO.canWishdraw.intValue() == 1) {
            mBtnWithdrawal.setEnabled(true);
            mBtnWithdrawal.setBackgroundResource(R.drawable.sel_dark_btn);
        } else {
            mBtnWithdrawal.setEnabled(false);
            mBtnWithdrawal.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
        }
    }

    @Override
    public void updateSuccess(String uuid) {
        // Posts a REFRESH_STATUS event carrying the uuid, so that event bus subscribers can act on
        // that message.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.REFRESH_STATUS, uuid));
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Views are looked up from the decor view, and every click is routed to onClick.
     */
    private void bindView(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mTvBalance = view.findViewById(R.id.tv_balance);
        mTvPoundageTitle = view.findViewById(R.id.tv_poundage_title);
        mBtnWithdrawal = view.findViewById(R.id.btn_withdrawal);
        mRlBill = view.findViewById(R.id.rl_bill);
        mRlWithdrawalRecord = view.findViewById(R.id.rl_withdrawal_record);
        mRlSpecification = view.findViewById(R.id.rl_specification);
        mImgHeadLeft = view.findViewById(R.id.img_head_left);
        mRlBill.setOnClickListener(v -> onClick(v));
        mRlWithdrawalRecord.setOnClickListener(v -> onClick(v));
        mRlSpecification.setOnClickListener(v -> onClick(v));
        mBtnWithdrawal.setOnClickListener(v -> onClick(v));
        mImgHeadLeft.setOnClickListener(v -> onClick(v));
    }

}

/*
 * Shows the details of one withdrawal. onCreate binds six text views, builds
 * DaggerWithdrawDetailsComponent with this activity as the view, and asks the injected presenter
 * for the record whose uuid arrives under CASH_UUID; showWithdrawDetails, the view callback,
 * formats each field into its string resource with a default when a field is null.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import android.os.Bundle;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.data.entity.WithdrawalDetailsEntity;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger.DaggerWithdrawDetailsComponent;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger.WithdrawDetailsModule;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.HeadView;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * 提现详情：金额、手续费、状态、收款账号、申请时间和备注
 */
public class WithdrawDetailsActivity extends BaseActivity implements WithdrawDetailsContract.View {

    public static final String CASH_UUID = "CASH_UUID";

    @Inject
    WithdrawDetailsPresenter mPresenter;

    private TextView mTvMoney;
    private TextView mTvPoundage;
    private TextView mTvStatus;
    private TextView mTvAccount;
    private TextView mTvTime;
    private TextView mTvRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_details);
        ((HeadView) findViewById(R.id.head_view)).setTitle(R.string.withdraw_details);
        mTvMoney = findViewById(R.id.tv_money);
        mTvPoundage = findViewById(R.id.tv_poundage);
        mTvStatus = findViewById(R.id.tv_status);
        mTvAccount = findViewById(R.id.tv_account);
        mTvTime = findViewById(R.id.tv_time);
        mTvRemark = findViewById(R.id.tv_remark);
        // Injection comes after the text views are found and before the request, so mPresenter is
        // set when used and the views exist whenever showWithdrawDetails is called.
        DaggerWithdrawDetailsComponent.builder()
                .appComponent(Application.getAppComponent())
                .withdrawDetailsModule(new WithdrawDetailsModule(this))
                .build()
                .inject(this);
        // A missing CASH_UUID extra gives null, which is passed on unchanged.
        mPresenter.reqWithdrawDetails(getIntent().getStringExtra(CASH_UUID));
    }

    @Override
    public void showWithdrawDetails(WithdrawalDetailsEntity details) {
        // Null details leave all six views as they were.
        if (details == null) return;
        // Math.abs drops the sign, so a cash of -50 and one of 50 show the same; a null cash shows
        // 0.
        mTvMoney.setText(getString(R.string.withdraw_details_money,
                details.cash == null ? "0" : "" + Math.abs(details.cash)));
        mTvPoundage.setText(getString(R.string.withdraw_details_poundage,
                details.poundage == null ? "0" : "" + details.poundage));
        // Status 1 is in review, 2 success, 3 failure, as in the record list.
        int status = details.status == null ? 0 : details.status;
        // Status s picks statusText[s - 1], e.g. 2 gives withdrawal_success; null maps to 0, and 0
        // or any value outside 1 to 3 shows an empty status instead of indexing out of range.
        int[] statusText = {R.string.in_review, R.string.withdrawal_success, R.string.withdrawal_failure};
        mTvStatus.setText(getString(R.string.withdraw_details_status,
                status >= 1 && status <= 3 ? getString(statusText[status - 1]) : ""));
        mTvAccount.setText(getString(R.string.withdraw_details_account, TypeUtils.getValue(details.collectNo)));
        // createTime is read as epoch milliseconds and shown as year-month-day hour:minute in the
        // device's default time zone; null leaves the time empty.
        mTvTime.setText(getString(R.string.withdraw_details_time, details.createTime == null ? ""
                : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(details.createTime))));
        mTvRemark.setText(getString(R.string.withdraw_details_remark, TypeUtils.getValue(details.remark)));
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public int getBarColor() {
        return R.color.theme_color;
    }
}

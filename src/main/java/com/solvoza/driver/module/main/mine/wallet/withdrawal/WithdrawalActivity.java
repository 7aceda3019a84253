/*
 * Collects a withdrawal request: the user picks one of three payout channels, enters an account,
 * an amount and the login password, and the screen previews the amount after fees while they type.
 * onCreate binds views, injects the presenter and asks it for driver data. showDriverInfo stores
 * the returned WithdrawalVO, whose balance and fee settings every later calculation reads. The
 * channel held in collectType decides whether a fee applies, which happens only for the card
 * channel. withdrawal() validates the inputs and hands them to the presenter, which calls back
 * withdrawalSucc or withdrawalFail.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.main.mine.wallet.withdrawal.dagger.DaggerWithdrawalComponent;
import com.solvoza.driver.module.main.mine.wallet.withdrawal.dagger.WithdrawalModule;
import com.solvoza.driver.module.vo.WithdrawalVO;
import com.solvoza.driver.util.Navigate;
import com.cynemex.view.HeadView;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class WithdrawalActivity extends BaseActivity implements WithdrawalContract.View {
    /**
     * Null until the inject call in onCreate, so no presenter call may come before it.
     */
    @Inject
    WithdrawalPresenter mPresenter;
    private HeadView mHeadView;
    private TextView mTvWithdrawalToTheCard;
    private TextView mTvWithdrawalToTheWeixin;
    private TextView mTvWithdrawalToTheZhifubao;
    private ImageView mIvHook1;
    private ImageView mIvHook2;
    private ImageView mIvHook3;
    private TextView mTvCanBeWithdrawalAmount;
    private TextView mTvTheActualToAccount;
    private TextView mTvAccountName;
    private Button mBtnWithdrawal;
    private EditText mEtWithdrawalAccount;
    private EditText mEtWithdrawalMoney;
    private EditText mEtLoginPassword;

    private View mRlWithdrawalToTheCard;
    private View mRlWithdrawalToTheWeixin;
    private View mRlWithdrawalToTheZhifubao;
    private View mRlAccountName;

    /**
     * Values of collectType; the chosen value is passed to the presenter unchanged as the channel
     * code.
     */
    private static final int WITHDRAWAL_TO_CARD = 1;
    private static final int WITHDRAWAL_TO_WEIXIN = 2;
    private static final int WITHDRAWAL_TO_ZHIFUBAO = 3;
    /**
     * Number of digits kept after the decimal point in the amount field; onTextChanged trims
     * anything beyond it.
     */
    private static final int DECIMAL_DIGITS = 1;
    /**
     * The card channel is selected until the user taps another row, so fees apply by default.
     */
    private int collectType = WITHDRAWAL_TO_CARD;

    /**
     * Stays null until showDriverInfo runs. Until then fee previews treat the fee as zero, and
     * withdrawal() rejects every amount with the limit message.
     */
    private WithdrawalVO vo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window's content, including the password field, out of
        // screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_withdrawal);
        // Views must be bound before the text setters below, and injection must come before
        // reqDriverInfo; otherwise those calls hit null fields.
        bindView(getWindow().getDecorView());
        DaggerWithdrawalComponent.builder()
                .appComponent(Application.getAppComponent())
                .withdrawalModule(new WithdrawalModule(this))
                .build().inject(this);
        mTvCanBeWithdrawalAmount.setText(getString(R.string.can_be_withdrawal_amount,"0.0"));
        mTvTheActualToAccount.setText(getString(R.string.the_actual_to_account,"0.0"));
        mPresenter.reqDriverInfo();
    }

    @SuppressLint("CheckResult")
    private void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rl_withdrawal_to_the_card) {
            collectType = WITHDRAWAL_TO_CARD;
            String s = "0.0";
            double x = Double.parseDouble(!TextUtils.isEmpty(mEtWithdrawalMoney.getText().toString()) ? mEtWithdrawalMoney.getText().toString() : s);
            // The fee is a flat poundageMoney when poundageType is 1, otherwise a percent of the
            // amount. For example, 200 at percent 1.5 gives a fee of 3, so 197.0 is shown; with no
            // VO loaded the fee is 0.
            double t = vo == null ? 0 : vo.poundageType == 1 ? vo.poundageMoney : (x * vo.percent) / 100;
            double z = x - t;
            // Clamps at zero when the fee exceeds the amount, for example a flat fee of 5 on an
            // amount of 3.
            double y = z < 0 ? 0 : z;
            mTvTheActualToAccount.setText(getString(R.string.the_actual_to_account,"" + y));
            mTvWithdrawalToTheCard.setTextColor(getResources().getColor(R.color.text_4f5a67));
            mTvWithdrawalToTheWeixin.setTextColor(getResources().getColor(R.color.text_9ea7b1));
            mTvWithdrawalToTheZhifubao.setTextColor(getResources().getColor(R.color.text_9ea7b1));
            mIvHook1.setVisibility(View.VISIBLE);
            mIvHook2.setVisibility(View.GONE);
            mIvHook3.setVisibility(View.GONE);
        } else if (i == R.id.rl_withdrawal_to_the_weixin) {
            collectType = WITHDRAWAL_TO_WEIXIN;
            // No fee applies on this channel, so the entered text is shown verbatim as the amount
            // that arrives, or 0.0 when the field is empty.
            String s = !TextUtils.isEmpty(mEtWithdrawalMoney.getText().toString()) ? mEtWithdrawalMoney.getText().toString() : "0.0";
            mTvTheActualToAccount.setText(getString(R.string.the_actual_to_account,s));
            mTvWithdrawalToTheCard.setTextColor(getResources().getColor(R.color.text_9ea7b1));
            mTvWithdrawalToTheWeixin.setTextColor(getResources().getColor(R.color.text_4f5a67));
            mTvWithdrawalToTheZhifubao.setTextColor(getResources().getColor(R.color.text_9ea7b1));
            mIvHook1.setVisibility(View.GONE);
            mIvHook2.setVisibility(View.VISIBLE);
            mIvHook3.setVisibility(View.GONE);
        } else if(i == R.id.rl_withdrawal_to_the_zhifubao){
            collectType = WITHDRAWAL_TO_ZHIFUBAO;
            String s = !TextUtils.isEmpty(mEtWithdrawalMoney.getText().toString()) ? mEtWithdrawalMoney.getText().toString() : "0.0";
            mTvTheActualToAccount.setText(getString(R.string.the_actual_to_account,s));
            mTvWithdrawalToTheCard.setTextColor(getResources().getColor(R.color.text_9ea7b1));
            mTvWithdrawalToTheWeixin.setTextColor(getResources().getColor(R.color.text_9ea7b1));
            mTvWithdrawalToTheZhifubao.setTextColor(getResources().getColor(R.color.text_4f5a67));
            mIvHook1.setVisibility(View.GONE);
            mIvHook2.setVisibility(View.GONE);
            mIvHook3.setVisibility(View.VISIBLE);
        }else if(i == R.id.rl_account_name){
            toast(getResources().getString(R.string.can_not_change));
        }else if(i == R.id.btn_withdrawal){
            withdrawal();
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. The account must be
     * present, and for cards it must be 16 or 19 digits. The amount must be present and above
     * zero, driver data must be loaded and the amount must be within the balance. The amount must
     * cover the card fee, and the password must be present. Only then is the presenter called.
     */
    @SuppressLint("CheckResult")
    public void withdrawal() {
        String wdAccountText = mEtWithdrawalAccount.getText().toString();
        if (TextUtils.isEmpty(wdAccountText)) {
            toast(getResources().getString(R.string.please_input_withdrawal_account));
            return;
        } else {
            if (collectType == WITHDRAWAL_TO_CARD){
                if(!checkAccount(wdAccountText)){
                    toast(getResources().getString(R.string.invalid_format));
                    return;
                }
            }
        }

        if (TextUtils.isEmpty(mEtWithdrawalMoney.getText().toString())) {
            toast(getResources().getString(R.string.please_input_money));
            return;
        }

        double wdMoney = Double.parseDouble(mEtWithdrawalMoney.getText().toString());
        if (wdMoney <= 0) {
            toast(getResources().getString(R.string.withdrawal_amount_more_than_zero));
            return;
        }else if (vo == null || wdMoney > vo.balance){
            toast(getResources().getString(R.string.withdrawal_amount_exceeds_the_limit));
            return;
        }else {
            // The fee check applies only to the card channel. With a flat fee of 2, an amount of
            // 1.5 is refused; in the percent case an amount is refused only when percent exceeds
            // 100.
            double x = collectType == WITHDRAWAL_TO_WEIXIN || collectType == WITHDRAWAL_TO_ZHIFUBAO ? 0 : vo.poundageType == 1 ? vo.poundageMoney : (wdMoney * vo.percent) / 100;
            if (wdMoney < x){
                toast(getResources().getString(R.string.withdrawal_amount_is_not_enough_to_pay_the_fees));
                return;
            }
        }

        String loginPassword = mEtLoginPassword.getText().toString();
        if (TextUtils.isEmpty(loginPassword)) {
            toast(getResources().getString(R.string.for_security_please_enter_the_password));
            return;
        }

        // The amount is rebuilt from the parsed double, so an entry of 12 is sent as 12.0.
        mPresenter.withdrawal(""+wdMoney, wdAccountText, collectType, loginPassword);

    }

    /**
     * True only for strings of exactly 16 or 19 digits; spaces or dashes make it fail.
     */
    public boolean checkAccount(String account){
        boolean check = Pattern.compile("^(\\d{16}|\\d{19})$").matcher(account).matches();
        return check;
    }

    /**
     * Normalises the amount field and refreshes the preview on every edit. Calling setText here
     * fires the watcher again, so the corrected text passes through this method once more before
     * the original call continues.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s.toString())) {
            if (s.toString().contains(".")) {
                // Counts the digits after the point. For 12.345 the point is at index 2, and 6 - 1
                // - 2 = 3 exceeds 1, so the text is cut to its first 2 + 1 + 1 = 4 characters,
                // giving 12.3.
                if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                    mEtWithdrawalMoney.setText(s);
                    mEtWithdrawalMoney.setSelection(s.length());
                }
            }
            // A lone point becomes 0. with the cursor placed after it.
            if (s.toString().trim().equals(".")) {
                s = "0" + s;
                mEtWithdrawalMoney.setText(s);
                mEtWithdrawalMoney.setSelection(2);
            }

            // A leading zero followed by anything but a point collapses to just 0, so 05 becomes
            // 0. The return skips the preview because the re-entrant call from setText has already
            // updated it.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    mEtWithdrawalMoney.setText(s.subSequence(0, 1));
                    mEtWithdrawalMoney.setSelection(1);
                    return;
                }
            }
        }
        // Applies the same fee rule as the card branch of onClick, but the fee is zero on the
        // other two channels or with no VO loaded; the result is clamped at zero before display.
        double x = collectType == WITHDRAWAL_TO_WEIXIN || collectType == WITHDRAWAL_TO_ZHIFUBAO || vo == null ? 0 : vo.poundageType == 1 ?  vo.poundageMoney : (Double.parseDouble(TextUtils.isEmpty(s.toString()) ? "0" : s.toString()) * vo.percent) / 100;
        double z = Double.parseDouble(!TextUtils.isEmpty(s.toString()) ?  s.toString() : "0") - x;
        double y = z < 0 ? 0 : z;
        mTvTheActualToAccount.setText(getString(R.string.the_actual_to_account,"" + y));
    }

    @SuppressLint("ResourceType")
    @Override
    public int getBarColor() {
        return R.color.theme_color;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDriverInfo(WithdrawalVO vo) {
        // Stored first, because fee previews and withdrawal() read it.
        this.vo = vo;
        mTvAccountName.setText(vo.driverName);
        // %.01f rounds the balance to one decimal, so 123.46 shows as 123.5.
        mTvCanBeWithdrawalAmount.setText(getString(R.string.can_be_withdrawal_amount,String.format("%.01f", vo.balance)));
        // The card label shows the fee in the same form the calculations use: a flat amount when
        // poundageType is 1, otherwise the percentage.
        if (vo.poundageType == 1){
            mTvWithdrawalToTheCard.setText(getString(R.string.withdrawal_to_the_card2,vo.poundageMoney+"元"));
        }else {
            mTvWithdrawalToTheCard.setText(getString(R.string.withdrawal_to_the_card2,vo.percent+"%"));
        }

    }

    /**
     * Opens the withdrawal record screen and then finishes, so back navigation no longer returns
     * to this form.
     */
    @Override
    public void withdrawalSucc() {
        toast(getResources().getString(R.string.withdrawal_success));
        Navigate.openWithdrawalRecord(this);
        finish();
    }

    @Override
    public void withdrawalFail(int errCode, String errMsg) {
        toast(errMsg);
    }

    /**
     * Looks up every view by id and attaches listeners: taps go through onClick, and amount edits
     * go through onTextChanged.
     */
    private void bindView(View v){
        mHeadView = v.findViewById(R.id.head_view);
        mTvWithdrawalToTheCard = v.findViewById(R.id.tv_withdrawal_to_the_card);
        mTvWithdrawalToTheWeixin = v.findViewById(R.id.tv_withdrawal_to_the_weixin);
        mTvWithdrawalToTheZhifubao =v.findViewById(R.id.tv_withdrawal_to_the_zhifubao);
        mIvHook1 = v.findViewById(R.id.iv_hook1);
        mIvHook2 = v.findViewById(R.id.iv_hook2);
        mIvHook3 = v.findViewById(R.id.iv_hook3);
        mTvCanBeWithdrawalAmount = v.findViewById(R.id.tv_can_be_withdrawal_amount);
        mTvTheActualToAccount = v.findViewById(R.id.tv_the_actual_to_account);
        mTvAccountName = v.findViewById(R.id.tv_account_name);
        mBtnWithdrawal = v.findViewById(R.id.btn_withdrawal);
        mEtWithdrawalAccount = v.findViewById(R.id.et_withdrawal_account);
        mEtWithdrawalMoney = v.findViewById(R.id.et_withdrawal_money);
        mEtLoginPassword = v.findViewById(R.id.et_login_password);

        mRlWithdrawalToTheCard = v.findViewById(R.id.rl_withdrawal_to_the_card);
        mRlWithdrawalToTheWeixin = v.findViewById(R.id.rl_withdrawal_to_the_weixin);
        mRlWithdrawalToTheZhifubao = v.findViewById(R.id.rl_withdrawal_to_the_zhifubao);
        mRlAccountName = v.findViewById(R.id.rl_account_name);

        mRlWithdrawalToTheCard.setOnClickListener(v1 -> onClick(v1));
        mRlWithdrawalToTheWeixin.setOnClickListener(v1 -> onClick(v1));
        mRlWithdrawalToTheZhifubao.setOnClickListener(v1 -> onClick(v1));
        mRlAccountName.setOnClickListener(v1 -> onClick(v1));
        mBtnWithdrawal.setOnClickListener(v1 -> onClick(v1));
        // Only onTextChanged is forwarded; the other two callbacks do nothing.
        mEtWithdrawalMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                WithdrawalActivity.this.onTextChanged(s,start,before,count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}

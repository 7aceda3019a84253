/*
 * Central place for opening the app's screens. Every method builds an explicit Intent for one
 * activity and starts it from the given context. Screens that read no arguments go through open.
 * openOrder, openOrderOngoing, openWithdrawaleDetail and openProblem add the order uuid, refresh
 * flag, cash uuid or FAQ entry their screen reads. No Intent flags are set anywhere, and nothing
 * is returned, so callers cannot learn whether the screen opened.
 */
package com.solvoza.driver.util;

import android.content.Context;
import android.content.Intent;

import com.solvoza.driver.module.account.modify.PwdModifyActivity;
import com.solvoza.driver.module.main.mine.evaluation.EvaluationActivity;
import com.solvoza.driver.module.main.mine.help.HelpCenterActivity;
import com.solvoza.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.solvoza.driver.module.main.mine.help.problem.ProblemActivity;
import com.solvoza.driver.module.main.mine.message.MessageActivity;
import com.solvoza.driver.module.main.mine.setting.SettingActivity;
import com.solvoza.driver.module.main.mine.setting.about.AboutActivity;
import com.solvoza.driver.module.main.mine.setting.volume.VolumeActivity;
import com.solvoza.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.solvoza.driver.module.main.mine.wallet.MyWalletActivity;
import com.solvoza.driver.module.main.mine.wallet.bill.BillActivity;
import com.solvoza.driver.module.main.mine.wallet.rules.RulesActivity;
import com.solvoza.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;
import com.solvoza.driver.module.order.detail.OrderDetailActivity;
import com.solvoza.driver.module.order.ongoing.OrderOngoingActivity;
import com.solvoza.driver.module.order.setting.OrderSettingActivity;
import com.solvoza.driver.module.recruit.CarInfoEntryActivity;
import com.solvoza.driver.module.recruit.DriverInfoEntryActivity;
import com.solvoza.driver.module.vo.FaqVO;

/**
 * 页面跳转：每个 open 方法打开一个页面，并带上该页面读取的参数
 */
public class Navigate {

    /**
     * Shared by every screen that takes no arguments; the Intent carries no extras at all.
     */
    private static void open(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 订单详情；refresh 为 true 时详情页进入即刷新订单
     */
    public static void openOrder(Context context, String orderUuid, boolean refresh) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // The key is a plain literal, repeated in openOrderOngoing, so a rename has to be matched
        // in both places and in the screens that read it.
        intent.putExtra("ORDER_UUID", orderUuid);
        // Always added, so the detail screen gets an explicit false, not a missing extra:
        // openOrder(context, uuid, false) still sends REFRESH as false.
        intent.putExtra("REFRESH", refresh);
        context.startActivity(intent);
    }

    /**
     * 进行中的订单
     */
    public static void openOrderOngoing(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderOngoingActivity.class);
        // Uses the same ORDER_UUID literal as openOrder but sends no refresh flag.
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    public static void openOrderSetting(Context context) {
        open(context, OrderSettingActivity.class);
    }

    public static void openDriverInfoEntryView(Context context) {
        open(context, DriverInfoEntryActivity.class);
    }

    public static void openCarInfoEntryView(Context context) {
        open(context, CarInfoEntryActivity.class);
    }

    public static void openMyWallet(Context context) {
        open(context, MyWalletActivity.class);
    }

    public static void openBill(Context context) {
        open(context, BillActivity.class);
    }

    public static void openRules(Context context) {
        open(context, RulesActivity.class);
    }

    public static void openWithdrawal(Context context) {
        open(context, WithdrawalActivity.class);
    }

    public static void openWithdrawalRecord(Context context) {
        open(context, WithdrawaleRecordActivity.class);
    }

    /**
     * 提现详情，cashUuid 为提现记录 id
     */
    public static void openWithdrawaleDetail(Context context, String cashUuid) {
        Intent intent = new Intent(context, WithdrawDetailsActivity.class);
        // The key is the target's own constant, so a rename there carries over here without a
        // change.
        intent.putExtra(WithdrawDetailsActivity.CASH_UUID, cashUuid);
        context.startActivity(intent);
    }

    public static void openEvaluation(Context context) {
        open(context, EvaluationActivity.class);
    }

    public static void openAssenssmentStatisitcal(Context context) {
        open(context, AssessmentStatisticalActivity.class);
    }

    public static void openMessageCenter(Context context) {
        open(context, MessageActivity.class);
    }

    public static void openHelpCenter(Context context) {
        open(context, HelpCenterActivity.class);
    }

    /**
     * 常见问题的答案页
     */
    public static void openProblem(Context context, FaqVO faq) {
        Intent intent = new Intent(context, ProblemActivity.class);
        // As with the cash uuid, the key is ProblemActivity's own constant. The FAQ object goes
        // into the Intent itself, so FaqVO must be a type an Intent extra accepts.
        intent.putExtra(ProblemActivity.FAQ, faq);
        context.startActivity(intent);
    }

    public static void openFeedback(Context context) {
        open(context, FeedbackActivity.class);
    }

    public static void openSetting(Context context) {
        open(context, SettingActivity.class);
    }

    public static void openPwdModify(Context context) {
        open(context, PwdModifyActivity.class);
    }

    public static void openVolume(Context context) {
        open(context, VolumeActivity.class);
    }

    public static void openAbout(Context context) {
        open(context, AboutActivity.class);
    }
}

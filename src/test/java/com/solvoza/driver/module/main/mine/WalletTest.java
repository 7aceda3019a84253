/*
 * Covers the wallet screens: the balance, bills with paging and tab and week filters, the rules
 * page, and withdrawals. Bill totals are recomputed from the backend's own bill list and compared
 * as two-decimal text. A successful withdrawal is followed through its record and details, and
 * each local refusal is matched to its toast. The last test stops the backend to see how
 * withdrawal and logout behave without replies.
 */
package com.solvoza.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.module.main.mine.setting.SettingActivity;
import com.solvoza.driver.module.main.mine.wallet.MyWalletActivity;
import com.solvoza.driver.module.main.mine.wallet.bill.BillActivity;
import com.solvoza.driver.module.main.mine.wallet.rules.RulesActivity;
import com.solvoza.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;
import com.solvoza.driver.widget.SwitchTable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WalletTest extends MineTestCase {
    /**
     * Goes through mine(), which also sets the main field that row() relies on later, then waits
     * for the withdrawal button to show before returning.
     */
    private MyWalletActivity wallet() {
        mine();
        MyWalletActivity w = row(R.id.rl_my_wallet, MyWalletActivity.class);
        waitFor(() -> w.findViewById(R.id.btn_withdrawal).getVisibility() == View.VISIBLE);
        return w;
    }

    /**
     * Totals the money field of each bill and formats it with two decimals, as the title view
     * shows it: 1, 1 and -2.5 give "-0.50".
     */
    private static String sum(java.util.List<com.alibaba.fastjson.JSONObject> bills) {
        return String.format("%.2f", bills.stream().mapToDouble(b -> b.getDoubleValue("money")).sum());
    }

    @Test
    public void balanceBillsPageByPageAndRules() {
        // Eleven credits of 1 and one debit of -2.5 add twelve bills, more than the first page of
        // 10.
        for (int i = 0; i < 11; i++) backend.credit(PHONE, 1, "奖励" + i);
        backend.credit(PHONE, -2.5, "罚款");
        MyWalletActivity w = wallet();
        // The balance is shown with one decimal, so the backend's balance is formatted the same
        // way.
        assertEquals(String.format("%.01f", backend.balance(PHONE)), text(w, R.id.tv_balance));

        w.findViewById(R.id.rl_bill).performClick();
        BillActivity b = next(w, BillActivity.class);
        RecyclerView list = list(b.findViewById(R.id.recycler_view));
        SwitchTable table = (SwitchTable) item(list, 0).findViewById(R.id.switch_table);
        String month = table.getMonth();
        // The month's full count under filter "0" comes from the backend, to know how many rows
        // the second page must bring.
        int all = backend.bills(PHONE, month, month, "0").size();
        waitFor(() -> count(list) == 12);   // header, a page of 10, footer
        assertEquals(sum(backend.bills(PHONE, month, month, "0")), table.getTitleView().getText().toString());
        item(list, 11).performClick();   // the footer loads the next page
        // Two rows over the bills: the header holding the switch table, and the footer.
        waitFor(() -> count(list) == all + 2);

        TabLayout tabs = item(list, 0).findViewById(R.id.tab);
        tabs.getTabAt(2).select();
        // The third tab matches filter "2" on the backend, and the list and title then hold only
        // those bills.
        waitFor(() -> count(list) == backend.bills(PHONE, month, month, "2").size() + 2);
        assertEquals(sum(backend.bills(PHONE, month, month, "2")), table.getTitleView().getText().toString());

        item(list, 0).findViewById(R.id.tv_switch).performClick();   // week
        // After switching to a week, the table's start and end days become the dates for the
        // backend query.
        String start = table.paseDate(table.getStartDay()), end = table.paseDate(table.getEndDay());
        waitFor(() -> table.getTitleView().getText().toString().equals(sum(backend.bills(PHONE, start, end, "2"))));

        w.findViewById(R.id.rl_specification).performClick();
        RulesActivity r = next(w, RulesActivity.class);
        assertEquals(AppConfig.HOST + "/h5/driver/ruleExplain.yueyue?appid=driver",
                shadowOf((WebView) r.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * The account name is filled from a reply, so the test waits for it before typing.
     */
    private WithdrawalActivity withdrawal() {
        MyWalletActivity w = wallet();
        w.findViewById(R.id.btn_withdrawal).performClick();
        WithdrawalActivity a = next(w, WithdrawalActivity.class);
        waitFor(() -> text(a, R.id.tv_account_name).length() > 0);
        return a;
    }

    private static void fill(WithdrawalActivity a, String account, String money, String password) {
        ((EditText) a.findViewById(R.id.et_withdrawal_account)).setText(account);
        ((EditText) a.findViewById(R.id.et_withdrawal_money)).setText(money);
        ((EditText) a.findViewById(R.id.et_login_password)).setText(password);
    }

    @Test
    public void withdrawalLowersBalanceAndOpensRecords() {
        double balance = backend.balance(PHONE);
        WithdrawalActivity a = withdrawal();
        // With the default fare settings, 100 gives 99.0 to the account, a fee of 1.0 that the
        // details screen shows again.
        fill(a, "6222020200112233", "100", PASSWORD);
        assertEquals(a.getString(R.string.the_actual_to_account, "99.0"), text(a, R.id.tv_the_actual_to_account));
        click(a, R.id.btn_withdrawal);
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.withdrawal_success), toast());
        // The balance falls by the full amount asked, fee included.
        assertEquals(balance - 100, backend.balance(PHONE), 0.001);

        WithdrawaleRecordActivity records = next(a, WithdrawaleRecordActivity.class);
        RecyclerView list = list(records.findViewById(R.id.ex_refresh_view));
        waitFor(() -> count(list) == 3);   // the new one, the earlier one, footer
        View first = item(list, 0);
        assertEquals(a.getString(R.string.in_review), text(first, R.id.tv_statue));
        first.performClick();
        WithdrawDetailsActivity d = next(records, WithdrawDetailsActivity.class);
        waitFor(() -> text(d, R.id.tv_account).contains("6222020200112233"));
        assertEquals(d.getString(R.string.withdraw_details_poundage, "1.0"), text(d, R.id.tv_poundage));
        assertEquals(d.getString(R.string.withdraw_details_status, d.getString(R.string.in_review)), text(d, R.id.tv_status));
    }

    @Test
    public void withdrawalRefusalsEachWithItsToast() throws Exception {
        setPosition(39.9088, 116.4605);
        // These fare settings make the fee 5 for the amounts below, so 3 cannot cover it and 10
        // leaves 5.0.
        backend.fare().put("poundageType", 1);
        backend.fare().put("poundageMoney", 5);
        double balance = backend.balance(PHONE);
        WithdrawalActivity a = withdrawal();
        // Each row holds account, amount, password and the expected toast, with one field wrong at
        // a time. The amount serves as the assertion message to tell failures apart. A 15-digit
        // account is refused as malformed, while the 16-digit one passes.
        String[][] cases = {
                {"", "10", PASSWORD, a.getString(R.string.please_input_withdrawal_account)},
                {"622202020011223", "10", PASSWORD, a.getString(R.string.invalid_format)},
                {"6222020200112233", "", PASSWORD, a.getString(R.string.please_input_money)},
                {"6222020200112233", "0", PASSWORD, a.getString(R.string.withdrawal_amount_more_than_zero)},
                {"6222020200112233", "100000", PASSWORD, a.getString(R.string.withdrawal_amount_exceeds_the_limit)},
                {"6222020200112233", "3", PASSWORD, a.getString(R.string.withdrawal_amount_is_not_enough_to_pay_the_fees)},
                {"6222020200112233", "10", "", a.getString(R.string.for_security_please_enter_the_password)},
        };
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2]);
            click(a, R.id.btn_withdrawal);
            assertEquals(c[1], c[3], toast());
        }
        assertEquals(a.getString(R.string.the_actual_to_account, "5.0"), text(a, R.id.tv_the_actual_to_account));   // 10 less the fixed fee
        click(a, R.id.rl_withdrawal_to_the_weixin);   // no fee, any account
        fill(a, "wx-zhang", "3", "wrong1");
        assertEquals(a.getString(R.string.the_actual_to_account, "3.0"), text(a, R.id.tv_the_actual_to_account));
        // A wrong password gets past the local checks, so the server refuses it; the screen stays
        // open and the balance is untouched.
        click(a, R.id.btn_withdrawal);
        waitFor(() -> "登录密码错误".equals(toast()));
        assertTrue(!a.isFinishing());
        assertEquals(balance, backend.balance(PHONE), 0.001);

        backend.stop();   // the driver's details never come: an amount is only refused
        // A new instance is built directly, so its start-up load runs with the backend down.
        WithdrawalActivity offline = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        fill(offline, "6222020200112233", "10", PASSWORD);
        click(offline, R.id.btn_withdrawal);
        assertEquals(offline.getString(R.string.withdrawal_amount_exceeds_the_limit), toast());
        // row() reuses the main screen opened by withdrawal(), so settings opens without another
        // login.
        SettingActivity s = row(R.id.rl_setting, SettingActivity.class);   // logging out without the driver's details
        click(s, R.id.rl_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> s.getString(R.string.network_error).equals(toast()));
    }
}

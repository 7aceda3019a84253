/*
 * Tests what a driver can do to an existing order from its detail screen: pay it, cancel it with a
 * reason, and file and then read a complaint. Each action is checked both on the screens and in
 * the test backend's order or balance. payScreen opens payment through the detail's tag and a
 * confirm dialog. pick and complaintText read the rows that laidOut returns by adapter position.
 */
package com.solvoza.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.driver.R;
import com.solvoza.driver.module.order.cancel.OrderCancelActivity;
import com.solvoza.driver.module.order.complain.OrderComplainActivity;
import com.solvoza.driver.module.order.detail.OrderDetailActivity;
import com.solvoza.driver.module.order.pay.OrderPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderActionsJobTest extends OrderTestCase {

    /**
     * Opens the detail, taps tvTag2 and confirms its dialog, then takes the payment screen from
     * the detail's started intents. The helper therefore suits an order whose tvTag2 leads to
     * payment, such as ord-unpaid.
     */
    private OrderPayActivity payScreen(String uuid) {
        OrderDetailActivity detail = detail(uuid);
        detail.findViewById(R.id.tvTag2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        return next(detail, OrderPayActivity.class);
    }

    /** The cash tag of an unpaid order opens payment; the balance pays it and the screen closes. */
    @Test
    public void balancePaysOrder() {
        loggedIn();
        OrderPayActivity pay = payScreen("ord-unpaid");
        // The unpaid order shows 43.2元 due.
        assertEquals("43.2元", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        pay.findViewById(R.id.layout_balance).performClick();
        waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, backend.order("ord-unpaid").getIntValue("mainStatus"));
        // A balance of 268.5 minus the 43.2 paid leaves 225.3, compared within 0.001 to allow for
        // floating-point error.
        assertEquals(268.5 - 43.2, backend.balance(PHONE), 0.001);
    }

    /** WeChat (not installed) and Alipay (answers unpaid) leave the order unpaid and say so. */
    @Test
    public void wechatAndAlipayStayUnpaid() {
        loggedIn();
        OrderPayActivity pay = payScreen("ord-unpaid");
        pay.findViewById(R.id.layout_wechat).performClick();
        // WeChat is missing on the test device, so the only result is the toast. The test also
        // waits until the backend shows no payPending left on the order.
        waitFor(() -> "您的手机没有安装微信或者微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> backend.order("ord-unpaid").getString("payPending") == null);
        pay.findViewById(R.id.layout_alipay).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed Alipay payment leaves the pay screen open, the order at mainStatus 3 and the
        // balance at 268.5.
        assertFalse(pay.isFinishing());
        assertEquals(3, backend.order("ord-unpaid").getIntValue("mainStatus"));
        assertEquals(268.5, backend.balance(PHONE), 0.001);
    }

    /** Cancel from the detail of a trip under way: none picked is refused, a picked reason cancels it. */
    @Test
    public void cancelWithReason() throws Exception {
        loggedIn();
        String uuid = tripAt(220);
        OrderDetailActivity detail = detail(uuid);
        detail.findViewById(R.id.tvTag3).performClick();
        OrderCancelActivity cancel = next(detail, OrderCancelActivity.class);
        RecyclerView list = cancel.findViewById(R.id.recycler_view);
        // The five rows hold the header, the reasons, and the submit row at position 4.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        View submit = laidOut(list, 4).findViewById(R.id.tv_submit);
        submit.performClick();
        // A submit with no reason picked is refused with a toast, and the backend status stays at
        // 220.
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertEquals(220, backend.orderStatus(uuid));
        // pick taps position 2 and returns its text. That text must also be the cancelMsg the
        // backend stores when the status moves to 910.
        assertEquals("联系不上乘客", pick(list, 2));
        submit.performClick();
        waitFor(cancel::isFinishing);
        assertEquals(910, backend.orderStatus(uuid));
        assertEquals("联系不上乘客", backend.order(uuid).getString("cancelMsg"));
    }

    /** Complain about a paid order; reopened, the screen shows the complaint and then the back office's result. */
    @Test
    public void complainAndResult() {
        loggedIn();
        OrderDetailActivity detail = detail("ord-paid");
        detail.findViewById(R.id.tvTag2).performClick();
        OrderComplainActivity complain = next(detail, OrderComplainActivity.class);
        RecyclerView list = complain.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("乘客态度恶劣", pick(list, 2));
        laidOut(list, 4).findViewById(R.id.tv_submit).performClick();
        // After the complaint is submitted, the same list changes from five rows to three: row 1
        // holds the complaint text and row 2 the result, still marked as in progress.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("乘客态度恶劣", complaintText(list));
        assertEquals("处理中", ((TextView) laidOut(list, 2).findViewById(R.id.tv_result_tag)).getText().toString());

        // answerComplaint sets the back office's reply. Only a complaint screen opened again from
        // the detail shows the result tag and reply text.
        backend.answerComplaint("ord-paid", "已提醒乘客注意文明乘车");
        detail.findViewById(R.id.tvTag2).performClick();
        OrderComplainActivity again = next(detail, OrderComplainActivity.class);
        RecyclerView shown = again.findViewById(R.id.recycler_view);
        waitFor(() -> shown.getAdapter().getItemCount() == 3);
        View foot = laidOut(shown, 2);
        assertEquals("乘客态度恶劣", complaintText(shown));
        assertEquals("处理结果", ((TextView) foot.findViewById(R.id.tv_result_tag)).getText().toString());
        assertEquals("已提醒乘客注意文明乘车", ((TextView) foot.findViewById(R.id.tv_result)).getText().toString());
    }

    private static String complaintText(RecyclerView list) {
        // Reads the complaint text from row 1 of the three-row view.
        return ((TextView) laidOut(list, 1).findViewById(R.id.tv_content)).getText().toString();
    }

    /** Taps the row at the adapter position (after the header); returns its text. */
    private static String pick(RecyclerView list, int position) {
        View row = laidOut(list, position);
        // The click goes to the row's inner layout view, not the row itself, and the text is read
        // from tv_content in the same row.
        row.findViewById(R.id.layout).performClick();
        return ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
    }
}

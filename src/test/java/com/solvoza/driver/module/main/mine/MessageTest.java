/*
 * Checks the message centre after ten messages are added to the backend. The unread badge on the
 * main screen drops as messages are opened, and a tapped row opens a different screen depending on
 * its message type. A footer row loads the next page, and clearing everything leaves only the
 * footer, even after a refresh.
 */
package com.solvoza.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.solvoza.driver.R;
import com.solvoza.driver.module.main.mine.message.MessageActivity;
import com.solvoza.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.solvoza.driver.module.main.mine.wallet.MyWalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MessageTest extends MineTestCase {
    @Test
    public void pagesOpenByTypeMarkReadAndClearAll() {
        for (int i = 0; i < 10; i++) backend.sendMessage(PHONE, "通知" + i, "内容" + i);
        mine();
        waitFor(() -> "12".equals(text(main, R.id.tv_message_unread_count)));   // 13 messages, one read
        MessageActivity a = row(R.id.rl_message_center, MessageActivity.class);
        RecyclerView list = list(a.findViewById(R.id.x_recycler_view));
        waitFor(() -> count(list) == 11);   // a page of 10, footer
        // Tapping the footer fetches the remaining three, giving 13 rows plus the footer.
        item(list, 10).performClick();
        waitFor(() -> count(list) == 14);

        item(list, 0).performClick();   // a text one
        MessageDetailsActivity text = next(a, MessageDetailsActivity.class);
        assertTrue(text(text, R.id.tv_content).matches("内容\\d"));
        // Opening a message marks it read, which lowers the badge on the main screen from 12 to
        // 11.
        waitFor(() -> "11".equals(text(main, R.id.tv_message_unread_count)));

        item(list, 11).performClick();   // the wallet's message
        MyWalletActivity wallet = next(a, MyWalletActivity.class);
        item(list, 12).performClick();   // a page
        MessageDetailsActivity page = next(a, MessageDetailsActivity.class);
        String link = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("http://localhost:" + Integer.getInteger("backend.port", 18080) + "/h5/driver/ruleExplain.yueyue?appid=driver", link);
        waitFor(() -> "10".equals(text(main, R.id.tv_message_unread_count)));

        // The header's right action asks for confirmation in a dialog before clearing.
        click(a, R.id.tx_head_right);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_confirm_button).performClick();
        // Only the footer row is left after the confirmed clear.
        waitFor(() -> count(list) == 1);
        assertEquals(a.getString(R.string.delete_success), toast());
        XRecyclerView refresh = a.findViewById(R.id.x_recycler_view);
        refresh.onRefresh();   // the server's list is empty too
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(1, count(list));
    }
}

/*
 * Walks the help centre from the Mine tab. A tapped FAQ opens a web page for its id, and the
 * service row starts a dial intent for the configured phone number. The feedback form refuses
 * blank input and posts a new entry that then shows first in the list.
 */
package com.solvoza.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.driver.R;
import com.solvoza.driver.module.main.mine.help.HelpCenterActivity;
import com.solvoza.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.solvoza.driver.module.main.mine.help.problem.ProblemActivity;

import org.junit.Test;

public class HelpTest extends MineTestCase {
    @Test
    public void faqContactAndFeedback() {
        mine();
        HelpCenterActivity h = row(R.id.rl_helper_center, HelpCenterActivity.class);
        RecyclerView faqs = h.findViewById(R.id.recycler_view);
        waitFor(() -> count(faqs) == 3);
        item(faqs, 0).performClick();
        ProblemActivity p = next(h, ProblemActivity.class);
        // The expected URL takes the backend.port system property, or 18080 when it is unset, so
        // it follows the port the test backend listens on.
        assertEquals("http://localhost:" + Integer.getInteger("backend.port", 18080) + "/h5/driver/faq.yueyue?id=faq-1",
                shadowOf((WebView) p.findViewById(R.id.web_view)).getLastLoadedUrl());

        click(h, R.id.rl_contact_customer_service);
        Intent dial = shadowOf(h).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + h.getString(R.string.contact_phone), dial.getDataString());

        click(h, R.id.rl_advice_feedback);
        FeedbackActivity f = next(h, FeedbackActivity.class);
        RecyclerView list = f.findViewById(R.id.recycler_view);
        waitFor(() -> count(list) == 1);
        EditText content = f.findViewById(R.id.et_content);
        // Spaces alone count as empty content.
        content.setText("   ");
        click(f, R.id.btn_push);
        assertEquals("反馈内容不能为空", toast());
        // The field drops the trailing surrogate pair on input, so only the Chinese text is kept
        // and posted.
        content.setText("接单提示音太小\uD83D\uDE00");
        assertEquals("接单提示音太小", content.getText().toString());
        click(f, R.id.btn_push);
        waitFor(() -> count(list) == 2);
        assertEquals(f.getString(R.string.push_success), toast());
        assertEquals("接单提示音太小", text(item(list, 0), R.id.tv_content));
    }
}

/*
 * Seeds ratings through the test backend, opens the passenger evaluation screen from the Mine tab
 * and checks the star breakdown, average score, tags and comment paging. Adapter counts are
 * awaited because the screen fills them from network replies.
 */
package com.solvoza.driver.module.main.mine;

import static org.junit.Assert.assertEquals;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.driver.R;
import com.solvoza.driver.module.main.mine.evaluation.EvaluationActivity;

import org.junit.Test;

public class EvaluationTest extends MineTestCase {
    @Test
    public void scoresStarsTagsAndCommentsPageByPage() {
        // The screen later reports 12 ratings, so two were already stored for this driver; i < 8
        // gives eight five-star rows and the last two are one-star.
        for (int i = 0; i < 10; i++) backend.rate(PHONE, i < 8 ? 5 : 1, "评价" + i, i < 8 ? "车内整洁" : "绕路");
        mine();
        EvaluationActivity a = row(R.id.rl_passengers_evaluation, EvaluationActivity.class);
        RecyclerView comments = a.findViewById(R.id.rv_evaluation), tags = a.findViewById(R.id.rv_tag);
        waitFor(() -> comments.getAdapter().getItemCount() == 10 && tags.getAdapter().getItemCount() == 4);
        assertEquals("12", text(a, R.id.tv_cumulative_order));
        assertEquals(a.getString(R.string.order_unit, "9"), text(a, R.id.tv_start_level_5_order_number));
        assertEquals(a.getString(R.string.order_unit, "2"), text(a, R.id.tv_start_level_1_order_number));
        ProgressBar five = a.findViewById(R.id.progress_bar5);
        assertEquals(12, five.getMax());
        assertEquals(9, five.getProgress());
        assertEquals("4.25", text(a, R.id.tv_cumulative_score));

        a.onLoadMore();
        waitFor(() -> comments.getAdapter().getItemCount() == 12);
        a.onLoadMore();
        // A refresh goes back to the first page of 10 comments.
        a.onRefresh();
        waitFor(() -> comments.getAdapter().getItemCount() == 10);
    }
}

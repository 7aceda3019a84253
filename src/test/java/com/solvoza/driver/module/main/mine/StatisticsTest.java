/*
 * Opens the assessment statistics screen and compares its order count, income and success rate
 * with the figures the test backend reports for the same dates. The left arrow steps to an earlier
 * period and the right arrow steps back. The header icon shows an explanation dialog.
 */
package com.solvoza.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solvoza.driver.R;
import com.solvoza.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.solvoza.driver.widget.TimeTable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StatisticsTest extends MineTestCase {
    @Test
    public void weekFiguresStepAndExplanation() {
        mine();
        AssessmentStatisticalActivity a = row(R.id.rl_assess_statistical, AssessmentStatisticalActivity.class);
        String week = text(a, R.id.tv_date);
        TimeTable t = a.findViewById(R.id.time_table);
        // The backend is asked for the same date range the table shows, so its figures are the
        // expected ones.
        JSONObject s = backend.assessment(PHONE, t.getStartDate(), t.getEndDate());
        waitFor(() -> text(a, R.id.tv_order_count).equals(a.getString(R.string.order_unit, s.getString("allOrderCount"))));
        assertEquals(a.getString(R.string.yuan, "" + s.getDoubleValue("incomeFlow")), text(a, R.id.tv_income_recode));
        assertEquals(s.getString("successOrderRate"), text(a, R.id.tv_order_probability));
        // The forward arrow is hidden while the current period is shown.
        assertEquals(View.GONE, a.findViewById(R.id.rl_right).getVisibility());

        click(a, R.id.rl_left);
        String earlier = text(a, R.id.tv_date);
        // The label reads start, the to string, then end, so splitting on that string yields the
        // two dates for the backend query.
        String[] days = earlier.split(a.getString(R.string.to));
        JSONObject e = backend.assessment(PHONE, days[0], days[1]);
        waitFor(() -> text(a, R.id.tv_order_count).equals(a.getString(R.string.order_unit, e.getString("allOrderCount"))));
        click(a, R.id.rl_right);
        assertEquals(week, text(a, R.id.tv_date));

        click(a, R.id.img_head_right);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(a.getString(R.string.explain_asses_title), ((TextView) d.findViewById(R.id.dialog_title)).getText().toString());
    }
}

/*
 * Shows assessment statistics for the date range picked in a TimeTable and re-requests them
 * whenever that range changes. onCreate inflates the layout and binds views, then builds the
 * Dagger component, which injects a presenter that holds this activity as its View. It then
 * registers as the date listener and asks for the initial range. Results come back through
 * showAssessmentStatistical, and the header's right image opens an explanation dialog. Views must
 * be bound and the presenter injected before the first request is made.
 */
package com.solvoza.driver.module.main.mine.statistical;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.main.mine.statistical.dagger.AssessmentStatisticalModule;
import com.solvoza.driver.module.main.mine.statistical.dagger.DaggerAssessmentStatisticalComponent;
import com.solvoza.driver.module.vo.AssessmentStatisticalVO;
import com.solvoza.driver.widget.TimeTable;
import com.solvoza.driver.widget.dialog.ContentDialog;
import com.cynemex.utils.TypeUtils;

import javax.inject.Inject;

public class AssessmentStatisticalActivity extends BaseActivity implements AssessmentStatisticalContract.View, TimeTable.DateListener {

    /**
     * Package-private rather than private so the members injector in this package can assign it;
     * it stays null until inject runs in onCreate.
     */
    @Inject
    AssessmentStatisticalPresenter mPresenter;


    private TimeTable time_table;
    private TextView tv_order_count;
    private TextView tv_complete_order_count;
    private TextView tv_order_probability;
    private TextView tv_order_recode;
    private TextView tv_income_recode;
    private TextView tv_avg_score;
    private TextView tv_complaints_count;

    private View mImgHeadRight;
    /**
     * Holds the dialog most recently opened; each click replaces it with a new instance.
     */
    private ContentDialog contentDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_statistical);
        bindView(getWindow().getDecorView());

        // The module carries this activity as the contract View, so the injected presenter reports
        // back to this same instance; build throws if either part were left unset.
        DaggerAssessmentStatisticalComponent.builder()
                .appComponent(Application.getAppComponent())
                .assessmentStatisticalModule(new AssessmentStatisticalModule(this))
                .build().inject(this);

        time_table.setDateListener(this);
        // The first load uses the TimeTable's current start and end dates; every later load goes
        // through onDate.
        mPresenter.reqAssessmentStatistical(time_table.getStartDate(),time_table.getEndDate());
    }

    /**
     * Presenter callback on success, run after the result is switched by its schedulers. Counts
     * and amounts become text through "" + value and are filled into the order_unit, yuan and
     * count format strings; for example, order_count 12 is passed as "12" to order_unit.
     */
    @Override
    public void showAssessmentStatistical(AssessmentStatisticalVO assessmentStatisticalVO) {
        tv_order_count.setText(getString(R.string.order_unit,""+assessmentStatisticalVO.order_count));
        tv_complete_order_count.setText(getString(R.string.order_unit,""+assessmentStatisticalVO.complete_order_count));
        tv_order_probability.setText(assessmentStatisticalVO.order_probability);
        tv_order_recode.setText(getString(R.string.yuan,""+assessmentStatisticalVO.order_recode));
        tv_income_recode.setText(getString(R.string.yuan,""+assessmentStatisticalVO.income_recode));
        tv_avg_score.setText(TypeUtils.getValue2(assessmentStatisticalVO.average_score));
        tv_complaints_count.setText(getString(R.string.count,""+assessmentStatisticalVO.complaints_count));
    }

    /**
     * TimeTable callback: every range change starts a new request with the dates exactly as the
     * widget reports them.
     */
    @Override
    public void onDate(String startDate, String endDate) {
        mPresenter.reqAssessmentStatistical(startDate,endDate);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Only img_head_right is handled; clicks from any other id fall through and do nothing.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head_right:
                showExplainDialog();
                break;
        }
    }

    /**
     * Builds a fresh dialog with the explanation title and content and colours its affirm action
     * with orange_f99358.
     */
    private void showExplainDialog() {
        contentDialog = new ContentDialog(this);
        contentDialog.setTitle(getString(R.string.explain_asses_title))
                .setContent(getString(R.string.explain_asses_content))
        .setAffirmContentColor(R.color.orange_f99358);
        contentDialog.setOnOneClickListener(new ContentDialog.OnOneClickListener() {
            @Override
            public void onAffirm() {

            }
        }).show();
    }

    /**
     * Looks up views in the decor view, so ids from the whole window resolve. A missing
     * img_head_right id would throw where its click listener is set.
     */
    private void bindView(View view) {
        time_table = (TimeTable) view.findViewById(R.id.time_table);
        tv_order_count = (TextView) view.findViewById(R.id.tv_order_count);
        tv_complete_order_count = (TextView) view.findViewById(R.id.tv_complete_order_count);
        tv_order_probability = (TextView) view.findViewById(R.id.tv_order_probability);
        tv_order_recode = (TextView) view.findViewById(R.id.tv_order_recode);
        tv_income_recode = (TextView) view.findViewById(R.id.tv_income_recode);
        tv_avg_score = (TextView) view.findViewById(R.id.tv_avg_score);
        tv_complaints_count = (TextView) view.findViewById(R.id.tv_complaints_count);
        mImgHeadRight = view.findViewById(R.id.img_head_right);
        mImgHeadRight.setOnClickListener(view1 -> onViewClicked(view1));
    }
}

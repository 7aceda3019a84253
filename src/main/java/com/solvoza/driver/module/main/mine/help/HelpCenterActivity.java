/*
 * Runs the help center screen. onCreate binds views, injects the presenter, sets up a vertical FAQ
 * list and asks the presenter for FAQs, which arrive later through showFAQs. Tapping a FAQ row
 * opens that entry. Two fixed rows open either the feedback screen or the phone dialer with the
 * support number. The activity is both the presenter's view, through the HelpCenterModule it
 * passes in, and the list's item click listener.
 */
package com.solvoza.driver.module.main.mine.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.main.mine.help.dragger.DaggerHelpCenterComponent;
import com.solvoza.driver.module.main.mine.help.dragger.HelpCenterModule;
import com.solvoza.driver.module.vo.FaqVO;
import com.solvoza.driver.util.Navigate;
import com.cynemex.adapter.OnClickListener;

import java.util.List;

import javax.inject.Inject;

/**
 * 帮助中心
 */

public class HelpCenterActivity extends BaseActivity implements HelpCenterContract.View, OnClickListener {

    FaqAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    private RecyclerView recycler_view;
    @Inject
    HelpCenterPresenter mPresenter;
    private View mRlContactCustomerService;
    private View mRlAdviceFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // Binding has to come first, because recycler_view is null until bindView runs.
        bindView(getWindow().getDecorView());
        // Injection must come before reqFAQs below, since mPresenter stays null until inject()
        // returns.
        DaggerHelpCenterComponent.builder()
                .appComponent(Application.getAppComponent())
                .helpCenterModule(new HelpCenterModule(this))
                .build().inject(this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        adapter = new FaqAdapter(this);
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(this);
        mPresenter.reqFAQs();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showFAQs(List<FaqVO> faqs) {
        // A null or empty result leaves the current rows in place instead of clearing them.
        if (faqs == null || faqs.size() <= 0) return;
        adapter.clear();
        adapter.addAll(faqs);
    }

    @Override
    public void onClick(int position, View v, Object item) {
        // The cast relies on the adapter holding only FaqVO items.
        Navigate.openProblem(this, (FaqVO) item);
    }

    private void bindView(View view) {
        recycler_view = view.findViewById(R.id.recycler_view);
        mRlContactCustomerService = view.findViewById(R.id.rl_contact_customer_service);
        mRlAdviceFeedback = view.findViewById(R.id.rl_advice_feedback);
        // Both rows route to the private onClick(View), which tells them apart by view id.
        mRlContactCustomerService.setOnClickListener(v -> onClick(v));
        mRlAdviceFeedback.setOnClickListener(v -> onClick(v));
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_advice_feedback:
                Navigate.openFeedback(this);
                break;
            case R.id.rl_contact_customer_service:
                // ACTION_DIAL opens the dialer with the contact_phone number filled in; the user
                // still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.contact_phone)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }
}

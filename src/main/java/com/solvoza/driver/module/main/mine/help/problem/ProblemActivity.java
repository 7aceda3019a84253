/*
 * Shows one FAQ answer as a web page: onCreate injects the presenter through
 * DaggerProblemComponent with this activity as the view, reads the FaqVO stored under FAQ, and
 * uses its title as the heading and its link_url as the page to load.
 */
package com.solvoza.driver.module.main.mine.help.problem;

import android.os.Bundle;

import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseWebView;
import com.solvoza.driver.module.main.mine.help.problem.dagger.DaggerProblemComponent;
import com.solvoza.driver.module.main.mine.help.problem.dagger.ProblemModule;
import com.solvoza.driver.module.vo.FaqVO;
import com.cynemex.view.HeadView;

import javax.inject.Inject;

/**
 * 常见问题：标题为问题内容，页面为答案地址
 */
public class ProblemActivity extends BaseWebView implements ProblemContract.View {

    public static final String FAQ = "FAQ";

    @Inject
    ProblemPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        DaggerProblemComponent.builder()
                .appComponent(Application.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build().inject(this);
        // The starting intent must carry a FaqVO under FAQ; without one, faq is null and the next
        // lines throw.
        FaqVO faq = (FaqVO) getIntent().getSerializableExtra(FAQ);
        HeadView headView = findViewById(R.id.head_view);
        headView.setTitle(faq.title);
        url = faq.link_url;
        initWebView();
        loadWebData();
    }

    @Override
    public boolean isActive() {
        // False once the activity is finishing.
        return !isFinishing();
    }
}

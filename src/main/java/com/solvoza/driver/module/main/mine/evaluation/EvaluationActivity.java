/*
 * Shows a driver's rating summary and a paged list of comments, with pull-to-refresh and
 * scroll-to-load-more. onCreate binds views, sets up both lists, injects the presenter, then
 * requests the summary and page 1. The presenter answers through showEvaluation,
 * showYesterdayEvaluates and reqFail. MODEL and nowPage are shared state: onRefresh and onLoadMore
 * set them before each request, and the callbacks read them to decide whether to replace or append
 * rows and whether to roll the page number back.
 */
package com.solvoza.driver.module.main.mine.evaluation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.main.mine.evaluation.dagger.DaggerEvaluationComponent;
import com.solvoza.driver.module.main.mine.evaluation.dagger.EvaluationModule;
import com.solvoza.driver.module.vo.CommentVO;
import com.solvoza.driver.module.vo.EvaluationVO;
import com.solvoza.driver.widget.Start;
import com.solvoza.driver.widget.XScrollView;
import com.cynemex.view.HeadView;

import java.util.List;

import javax.inject.Inject;

public class EvaluationActivity extends BaseActivity implements EvaluationContract.View, XScrollView.XScrollViewListener,SwipeRefreshLayout.OnRefreshListener {

    private HeadView head_view;
    private SwipeRefreshLayout swipe_refresh_layout;
    private XScrollView scrollView;
    private Start start;
    private TextView tv_average_score;
    private TextView tv_cumulative_score;
    private TextView tv_cumulative_order;
    private ProgressBar progress_bar5;
    private TextView tv_start_level_5_order_number;
    private ProgressBar progress_bar4;
    private TextView tv_start_level_4_order_number;
    private ProgressBar progress_bar3;
    private TextView tv_start_level_3_order_number;
    private ProgressBar progress_bar2;
    private TextView tv_start_level_2_order_number;
    private ProgressBar progress_bar1;
    private TextView tv_start_level_1_order_number;
    private RecyclerView rv_tag;
    private RecyclerView rv_evaluation;
    private TextView tv_evaluation;
    /**
     * Assigned by the inject call in onCreate and still null before it, so initView and bindView
     * must not use it.
     */
    @Inject
    EvaluationPresenter mPresenter;
    LinearLayoutManager linearLayoutManager;
    TagAdapter tagAdapter;
    EvaluationAdapter evaluationAdapter;
    /**
     * One-based page of the comment list most recently requested. onLoadMore raises it before the
     * request, and the callbacks lower it again when that page fails or comes back empty.
     */
    int nowPage = 1;
    final int REFRESH = 0;
    final int LOADMORE = 1;
    /**
     * Tells the callbacks whether the pending comment request came from a refresh, which replaces
     * rows, or a load-more, which appends them.
     */
    int MODEL = REFRESH;
    /**
     * Despite its name this is a horizontal linear layout, used for the tag row.
     */
    LinearLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        // bindView must run before initView, which dereferences rv_tag, scrollView and the other
        // bound widgets.
        bindView(getWindow().getDecorView());
        initView();
        // Injection passes this activity as the view, so every widget is already bound before any
        // presenter callback can arrive.
        DaggerEvaluationComponent.builder().appComponent(Application.getAppComponent()).evaluationModule(new EvaluationModule(this)).build().inject(this);
        mPresenter.reqEvaluation();
        mPresenter.reqYesterdayEvaluates(nowPage);
        // Only driver type 2 swaps the header and section title to passengers_evaluation. Other
        // values keep the layout's text.
        if (mPresenter.driverType() == 2) {
            head_view.setTitle(getResources().getString(R.string.passengers_evaluation));
            tv_evaluation.setText(getResources().getString(R.string.passengers_evaluation));
        }
    }

    public void initView() {
        gridLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_tag.setLayoutManager(gridLayoutManager);
        tagAdapter = new TagAdapter(this);
        rv_tag.setAdapter(tagAdapter);
        // Turning off focus and nested scrolling leaves scrolling to the enclosing XScrollView,
        // which also drives load-more.
        rv_tag.setFocusable(false);
        rv_tag.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_evaluation.setLayoutManager(linearLayoutManager);
        evaluationAdapter = new EvaluationAdapter(this);
        rv_evaluation.setAdapter(evaluationAdapter);
        rv_evaluation.setFocusable(false);
        rv_evaluation.setNestedScrollingEnabled(false);
        scrollView.setXScrollViewListener(this);
        swipe_refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public void showEvaluation(EvaluationVO evaluationVO) {
        // Both indicators are stopped whichever gesture started the request, because the summary
        // arrives on refresh and on first load alike.
        swipe_refresh_layout.setRefreshing(false);
        scrollView.stopLoadMore();
        // Concatenating with "" turns the numbers into text. An int passed directly to setText
        // would pick the resource-id overload.
        tv_average_score.setText(evaluationVO.averageScore + "");
        tv_cumulative_score.setText(evaluationVO.cumulativeScore + "");
        tv_cumulative_order.setText(evaluationVO.cumulativeOrder + "");
        start.setLevel(evaluationVO.averageScore);

        // Every bar's maximum is the total order count, so each bar shows its star level's share.
        // For example, 40 orders with 10 five-star ratings leaves progress_bar5 a quarter full.
        progress_bar5.setMax(evaluationVO.cumulativeOrder);
        progress_bar4.setMax(evaluationVO.cumulativeOrder);
        progress_bar3.setMax(evaluationVO.cumulativeOrder);
        progress_bar2.setMax(evaluationVO.cumulativeOrder);
        progress_bar1.setMax(evaluationVO.cumulativeOrder);

        // With no star counts the labels show 0, but setProgress is not called, so the bars keep
        // whatever progress they already had.
        if (evaluationVO.commonStarCountDto != null) {

            progress_bar1.setProgress(evaluationVO.commonStarCountDto.starOne);
            progress_bar2.setProgress(evaluationVO.commonStarCountDto.starTwo);
            progress_bar3.setProgress(evaluationVO.commonStarCountDto.starThree);
            progress_bar4.setProgress(evaluationVO.commonStarCountDto.starFour);
            progress_bar5.setProgress(evaluationVO.commonStarCountDto.starFive);

            tv_start_level_1_order_number.setText(getString(R.string.order_unit, evaluationVO.commonStarCountDto.starOne + ""));
            tv_start_level_2_order_number.setText(getString(R.string.order_unit, evaluationVO.commonStarCountDto.starTwo + ""));
            tv_start_level_3_order_number.setText(getString(R.string.order_unit, evaluationVO.commonStarCountDto.starThree + ""));
            tv_start_level_4_order_number.setText(getString(R.string.order_unit, evaluationVO.commonStarCountDto.starFour + ""));
            tv_start_level_5_order_number.setText(getString(R.string.order_unit, evaluationVO.commonStarCountDto.starFive + ""));
        } else {

            tv_start_level_1_order_number.setText(getString(R.string.order_unit, "0"));
            tv_start_level_2_order_number.setText(getString(R.string.order_unit, "0"));
            tv_start_level_3_order_number.setText(getString(R.string.order_unit, "0"));
            tv_start_level_4_order_number.setText(getString(R.string.order_unit, "0"));
            tv_start_level_5_order_number.setText(getString(R.string.order_unit, "0"));
        }

        // Tags are replaced only by a non-empty list. A null or empty list leaves the previous
        // tags showing.
        if (evaluationVO.tags != null && evaluationVO.tags.size() > 0) {
            tagAdapter.clear();
            tagAdapter.addAll(evaluationVO.tags);
        }

    }

    /**
     * The presenter may call this twice for a single failure. After a failed load-more the page is
     * rolled back so the next load-more asks for it again. For example, nowPage 3 becomes 2, and
     * the next scroll requests 3. The nowPage > 1 guard keeps the page at 1 or above. An empty
     * message shows the no-more hint instead of a toast.
     */
    @Override
    public void reqFail(int errCode, String failMessage) {
        swipe_refresh_layout.setRefreshing(false);
        scrollView.stopLoadMore();
        if (MODEL == LOADMORE && nowPage > 1) {
            nowPage--;
        }
        if (!TextUtils.isEmpty(failMessage)) {
            toast(failMessage);
        } else {
            scrollView.showNoMoreHint();
        }
    }

    @Override
    public void showYesterdayEvaluates(List<CommentVO> commentVOS) {
        swipe_refresh_layout.setRefreshing(false);
        scrollView.stopLoadMore();
        if (commentVOS != null && commentVOS.size() > 0) {
            if (MODEL == REFRESH) {
                evaluationAdapter.clear();
            }
            evaluationAdapter.addAll(commentVOS);
        } else {
            if (MODEL == LOADMORE && nowPage > 1) {
                nowPage--;
            }
            scrollView.showNoMoreHint();
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Resets to page 1 in REFRESH mode, so the next non-empty page replaces the list, and reloads
     * the summary as well.
     */
    @Override
    public void onRefresh() {
        MODEL = REFRESH;
        nowPage = 1;
        mPresenter.reqYesterdayEvaluates(nowPage);
        mPresenter.reqEvaluation();
    }

    /**
     * The page is advanced before the request. showYesterdayEvaluates and reqFail undo it if that
     * page turns out empty or fails.
     */
    @Override
    public void onLoadMore() {
        MODEL = LOADMORE;
        nowPage++;
        mPresenter.reqYesterdayEvaluates(nowPage);
    }

    /**
     * Looks up each widget by id from the window's decor view. Every later method assumes these
     * fields are set.
     */
    private void bindView(View view) {
        head_view = (HeadView) view.findViewById(R.id.head_view);
        swipe_refresh_layout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        scrollView = (XScrollView) view.findViewById(R.id.scrollView);
        start = (Start) view.findViewById(R.id.start);
        tv_average_score = (TextView) view.findViewById(R.id.tv_average_score);
        tv_cumulative_score = (TextView) view.findViewById(R.id.tv_cumulative_score);
        tv_cumulative_order = (TextView) view.findViewById(R.id.tv_cumulative_order);
        progress_bar5 = (ProgressBar) view.findViewById(R.id.progress_bar5);
        tv_start_level_5_order_number = (TextView) view.findViewById(R.id.tv_start_level_5_order_number);
        progress_bar4 = (ProgressBar) view.findViewById(R.id.progress_bar4);
        tv_start_level_4_order_number = (TextView) view.findViewById(R.id.tv_start_level_4_order_number);
        progress_bar3 = (ProgressBar) view.findViewById(R.id.progress_bar3);
        tv_start_level_3_order_number = (TextView) view.findViewById(R.id.tv_start_level_3_order_number);
        progress_bar2 = (ProgressBar) view.findViewById(R.id.progress_bar2);
        tv_start_level_2_order_number = (TextView) view.findViewById(R.id.tv_start_level_2_order_number);
        progress_bar1 = (ProgressBar) view.findViewById(R.id.progress_bar1);
        tv_start_level_1_order_number = (TextView) view.findViewById(R.id.tv_start_level_1_order_number);
        rv_tag = (RecyclerView) view.findViewById(R.id.rv_tag);
        rv_evaluation = (RecyclerView) view.findViewById(R.id.rv_evaluation);
        tv_evaluation = (TextView) view.findViewById(R.id.tv_evaluation);
    }
}

/*
 * Feedback screen where the user types feedback and browses a paged list of earlier feedback.
 * onCreate binds the views, wires listeners, builds the Dagger component so FeedbackPresenter is
 * injected, then asks for page 1. The presenter answers through showFeedbacks, addFeedbackSucc or
 * addFeedbackFail. Pull-to-refresh and scroll-to-bottom set MODE and nowPage before each request,
 * and showFeedbacks reads MODE to decide whether to replace or append rows. onTextChanged caps the
 * input at 100 characters and keeps the counter and send button in step with it.
 */
package com.solvoza.driver.module.main.mine.help.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.main.mine.help.feedback.dagger.DaggerFeedbackComponent;
import com.solvoza.driver.module.main.mine.help.feedback.dagger.FeedbackModule;
import com.solvoza.driver.module.vo.FeedbackVO;
import com.solvoza.driver.util.EmojiFilter;
import com.solvoza.driver.widget.XScrollView;

import java.util.List;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity implements FeedbackContract.View,
        TextWatcher, SwipeRefreshLayout.OnRefreshListener, XScrollView.XScrollViewListener{

    @Inject
    FeedbackPresenter mPresenter;

    private SwipeRefreshLayout swipe_refresh_layout;
    private XScrollView scroll_view;
    private EditText et_content;
    private TextView tv_account;
    private Button btn_push;
    /**
     * Same view as btn_push, looked up a second time; the click listener is attached through this
     * field.
     */
    private android.view.View mBtnPush;
    private RecyclerView recycler_view;

    FeedbackAdapter adapter;

    LinearLayoutManager linearLayoutManager;
    /**
     * MODE holds REFRESH or LOADMORE and tells showFeedbacks whether to clear the adapter before
     * adding a page.
     */
    final int REFRESH = 0;
    final int LOADMORE = 1;
    int MODE = REFRESH;

    /**
     * Last page requested, counting from 1; onRefresh and addFeedbackSucc reset it to 1 and
     * onLoadMore increments it.
     */
    int nowPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // bindView must run before initView, which dereferences every bound field.
        bindView(getWindow().getDecorView());
        initView();

        // mPresenter stays null until this injection, so the first request can only follow it.
        DaggerFeedbackComponent.builder()
               .appComponent(Application.getAppComponent())
               .feedbackModule(new FeedbackModule(this))
               .build()
               .inject(this);

        mPresenter.reqFeedbacks(nowPage);
    }

    private void initView() {
        swipe_refresh_layout.setOnRefreshListener(this);
        scroll_view.setXScrollViewListener(this);
        et_content.addTextChangedListener(this);
        et_content.setFilters(new InputFilter[]{new EmojiFilter()});

        /** initialize the recyclerView */
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        adapter = new FeedbackAdapter(this);
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(false);

        et_content.setHint(R.string.feedback_hint);
    }
 
    private void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.btn_push:
                // Whitespace-only text counts as empty, but the text sent is the untrimmed
                // original.
                if (!TextUtils.isEmpty(et_content.getText().toString().trim())) {//反馈不能为空
                    mPresenter.addFeedback(et_content.getText().toString());
                } else {
                    //反馈内容不能为空
                    toast("反馈内容不能为空");
                }

                break;
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field rather than s; with 42 characters the counter shows "42/100".
        Editable content = et_content.getText();
        int len = content.length();
        tv_account.setText(len + "/100");

        // Only a length of zero disables sending, so spaces alone still enable the button and
        // onClick then rejects them.
        if (len <= 0) {
            btn_push.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
            btn_push.setEnabled(false);
        }  else  {
            btn_push.setBackgroundResource(R.drawable.sel_dark_btn);
            btn_push.setEnabled(true);
        }

        // The counter turns red from exactly 100 characters.
        if (len >= 100) {
            tv_account.setTextColor(getResources().getColor(R.color.red));
        }else {
            tv_account.setTextColor(getResources().getColor(R.color.text_6b7886));
        }

        // A paste reaching, say, 120 characters is cut to the first 100; setText re-enters this
        // watcher with length 100, which does not truncate again.
        if (len > 100) {
            int selEndIndex = Selection.getSelectionEnd(content);
            String str = content.toString();
            //截取新字符串
            String newStr = str.substring(0, 100);
            et_content.setText(newStr);
            // setText replaces the Editable, so it is fetched again before the cursor is placed; a
            // cursor at 120 moves to 100, one at 50 stays.
            content = et_content.getText();
            //新字符串的长度
            int newLen = content.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = content.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(content, selEndIndex);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void showFeedbacks(List<FeedbackVO> feedbacks) {
        // Both the refresh and load-more indicators stop whether or not a page arrived.
        swipe_refresh_layout.setRefreshing(false);
        scroll_view.stopLoadMore();
        // An empty page shows the no-more hint and leaves the list untouched, even in REFRESH
        // mode, so an empty refresh keeps the old rows.
        if (feedbacks == null || feedbacks.size() <= 0) {
            // 没有数据了
            scroll_view.showNoMoreHint();
            return;
        }
        // After a pull-to-refresh the rows are replaced; after onLoadMore the new page is appended
        // below them.
        if (MODE == REFRESH) {
            adapter.clear();
        }
        adapter.addAll(feedbacks);
    }

    @Override
    public void addFeedbackSucc() {
        toast(getResources().getString(R.string.push_success));
        et_content.setText("");
        // The list is cleared here and MODE is left as is, so even when MODE is LOADMORE, page 1
        // lands on an empty list.
        adapter.clear();
        nowPage = 1;
        mPresenter.reqFeedbacks(1);
    }

    @Override
    public void addFeedbackFail(int code, String errmsg) {
        toast(errmsg);
    }

    @Override
    public void onRefresh() {
        MODE = REFRESH;
        nowPage = 1;
        mPresenter.reqFeedbacks(1);
    }

    @Override
    public void onLoadMore() {
        MODE = LOADMORE;
        // nowPage advances before the request and is not rolled back when the page comes back
        // empty or fails, so the next load-more asks for the page after it.
        nowPage = nowPage + 1;
        mPresenter.reqFeedbacks(nowPage);
    }

    private void bindView(android.view.View view) {
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        scroll_view = view.findViewById(R.id.scroll_view);
        et_content = view.findViewById(R.id.et_content);
        tv_account = view.findViewById(R.id.tv_account);
        btn_push = view.findViewById(R.id.btn_push);
        recycler_view = view.findViewById(R.id.recycler_view);
        mBtnPush = view.findViewById(R.id.btn_push);
        mBtnPush.setOnClickListener(FeedbackActivity.this::onClick);
    }

}

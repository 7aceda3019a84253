/*
 * Shows one web page in its own screen. actionStart puts the url and title into the intent.
 * onCreate reads them back, sets the header title and assigns the url field, then calls
 * initWebView and loadWebData in that order.
 */
package com.solvoza.driver.module.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseWebView;
import com.cynemex.view.HeadView;

/**
 * 网页：打开给定地址，标题先用传入的标题，没有时用网页标题
 */
public class WebActivity extends BaseWebView {

    private static final String URL = "url";
    private static final String TITLE = "title";

    private HeadView mHeadView;

    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        mHeadView = findViewById(R.id.head_view);
        String title = getIntent().getStringExtra(TITLE);
        mHeadView.setTitle(title);
        url = getIntent().getStringExtra(URL);
        initWebView();
        loadWebData();
        // A page title reaches the header only when the passed title was null or empty; a passed
        // title always wins.
        setRefreshTitleListener(new RefreshTitleListener() {
            @Override
            public void onRefreshTitle(String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    mHeadView.setTitle(pageTitle);
                }
            }
        });
    }
}

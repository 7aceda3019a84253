/*
 * Shows the wallet rules page in a web view. On creation it lays out the screen, binds the web
 * view and injects the presenter through the rules Dagger component. It then loads the app host
 * joined with the path the presenter reads from configuration. A nested web view client shows the
 * loading view when a page starts and hides it when the page finishes.
 */
package com.solvoza.driver.module.main.mine.wallet.rules;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.main.mine.wallet.rules.dagger.DaggerRulesActivityComponent;
import com.solvoza.driver.module.main.mine.wallet.rules.dagger.RulesActivityModule;

import javax.inject.Inject;

public class RulesActivity extends BaseActivity implements RulesContract.View {
    private WebView web_view;
    String url;

    @Inject
    RulesPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        bindView(getWindow().getDecorView());
        // Injection has to finish before the URL is built, because the presenter field stays null
        // until inject returns.
        DaggerRulesActivityComponent.builder()
                .appComponent(Application.getAppComponent())
                .rulesActivityModule(new RulesActivityModule(this))
                .build()
                .inject(this);
        // Plain concatenation adds no separator, so any slash between host and path has to come
        // from one of the two values.
        url = AppConfig.HOST+mPresenter.getRuleExplain();
        web_view.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl so that the first page's start and finish also toggle
        // the loading view.
        web_view.setWebViewClient(new ReWebViewClient());
        web_view.loadUrl(url);
    }

    private void bindView(View decorView) {
        web_view = (WebView) decorView.findViewById(R.id.web_view);
    }


    @Override
    public boolean isActive() {
        return false;
    }

    public class ReWebViewClient extends WebViewClient{

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoadingView(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoadingView();
            super.onPageFinished(view, url);
        }
    }
}

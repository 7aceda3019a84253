/*
 * initWebView finds the WebView, enables JavaScript and attaches two clients. The page client
 * shows the loading view when a page starts, hides it when the page finishes, and hands tel: links
 * to an ACTION_VIEW intent. The chrome client passes each received title to the listener, if one
 * is set. loadWebData uses webView, so initWebView must run first.
 */
package com.solvoza.driver.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvoza.driver.R;

/**
 * Base of the screens that show a web page: the subclass sets its layout (holding R.id.web_view)
 * and url, then calls initWebView and loadWebData. Page titles go to the RefreshTitleListener.
 */
public class BaseWebView extends BaseActivity {

    protected WebView webView;

    protected String url;

    private RefreshTitleListener mRefreshTitleListener;

    public interface RefreshTitleListener {
        void onRefreshTitle(String title);
    }

    public void setRefreshTitleListener(RefreshTitleListener listener) {
        mRefreshTitleListener = listener;
    }

    protected void initWebView() {
        // Needs the subclass layout to be set already; otherwise webView is null.
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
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

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer instead of loading in the page.
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // All other urls keep the default handling and load inside the WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mRefreshTitleListener != null) {
                    // A title that arrives before a listener is set is not passed on later.
                    mRefreshTitleListener.onRefreshTitle(title);
                }
            }
        });
    }

    protected void loadWebData() {
        // A null or empty url loads nothing.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}

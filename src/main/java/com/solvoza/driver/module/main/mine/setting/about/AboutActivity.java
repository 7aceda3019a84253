/*
 * Shows an about page in a WebView. onCreate injects the presenter through the component, then
 * builds the page address from AppConfig.HOST, the path the presenter reads from the config
 * repository, and the app's version name, and loads it. A nested WebViewClient shows the loading
 * view while a page loads and hides it when loading ends. It also hands tel: links to the system
 * as a VIEW intent instead of loading them in the WebView.
 */
package com.solvoza.driver.module.main.mine.setting.about;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.main.mine.setting.about.dagger.AboutModule;
import com.solvoza.driver.module.main.mine.setting.about.dagger.DaggerAboutComponent;

import javax.inject.Inject;

public class AboutActivity extends BaseActivity implements AboutContract.View {

    @Inject
    AboutPresenter mPresenter;

    private WebView web_view;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // This must follow setContentView, because findViewById searches the inflated layout;
        // called earlier, web_view would be null and the settings calls below would throw.
        bindView(getWindow().getDecorView());

        // This must run before the address is built below, because mPresenter stays null until
        // inject returns; the module hands this activity to the presenter as its view.
        DaggerAboutComponent.builder()
                .appComponent(Application.getAppComponent())
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);

        // The path is appended directly to HOST, and "&version=" is added with no "?", so a query
        // string exists only if the path already holds one; with version name 2.3 the address ends
        // in "&version=2.3".
        url = AppConfig.HOST + mPresenter.getAbout() + "&version=" + getVerName();
        // JavaScript is turned on so scripts in the loaded page can run.
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.setWebViewClient(new ReWebViewClient());
        web_view.loadUrl(url);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    // 获取版本名称
    private String getVerName() {
        // This default is returned when the package lookup throws NameNotFoundException.
        String verName = "1.0";
        try {
            String packageName = getPackageName();
            verName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    private void bindView(View decorView) {
        web_view = (WebView) decorView.findViewById(R.id.web_view);
    }

    public class ReWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
            showLoadingView(true);
            super.onPageStarted(paramWebView, paramString, paramBitmap);
        }

        @Override
        public void onPageFinished(WebView paramWebView, String paramString) {
            hideLoadingView();
            super.onPageFinished(paramWebView, paramString);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 跳转系统电话，或者其他地址
            if (url.startsWith("tel:")) {
                // This action string is the same value as Intent.ACTION_VIEW.
                Intent intent = new Intent(
                        "android.intent.action.VIEW", Uri.parse(url));
                startActivity(intent);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }
}

/*
 * Holds an optional host set at run time; getHost falls back to the R.string.host resource when no
 * host, or an empty one, is set.
 */
package com.solvoza.driver.api;

import android.text.TextUtils;

import com.cynemex.base.BaseApplication;
import com.solvoza.driver.R;

/**
 * 接口地址配置
 */
public class ApiConfig {

    private static String sHost;

    public static void setHost(String host) {
        sHost = host;
    }

    /**
     * 各 Api 的 baseUrl（以 "/" 结尾）；未设置时取 R.string.host
     */
    public static String getHost() {
        String host = TextUtils.isEmpty(sHost) ? BaseApplication.getContext().getString(R.string.host) : sHost;
        // Appends a missing trailing slash, e.g. "api" becomes "api/".
        return host.endsWith("/") ? host : host + "/";
    }
}

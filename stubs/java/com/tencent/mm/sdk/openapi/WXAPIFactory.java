// Stand-in of WeChat's WXAPIFactory (billing): never reports paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** Without the WeChat app installed nothing can be paid; a request sent gets no answer. */
public class WXAPIFactory {
    /** The API level reported for an installed WeChat app (the first with payment). */
    private static final int PAY_SUPPORTED_SDK_INT = 0x22000001;
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(Context context, String appId) {
        Context app = context.getApplicationContext();
        return new IWXAPI() {
            private String registered = appId;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return installed();
            }

            @Override
            public int getWXAppSupportAPI() {
                return installed() ? PAY_SUPPORTED_SDK_INT : 0;
            }

            /** Hands the request to the WeChat app, which is not here: nothing is paid and no answer comes. */
            @Override
            public boolean sendReq(BaseReq req) {
                return installed() && registered != null && req != null;
            }

            private boolean installed() {
                try {
                    app.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }
        };
    }
}

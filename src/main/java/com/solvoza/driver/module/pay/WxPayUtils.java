/*
 * Sends a WeChat Pay request built from a server-supplied WxpayInfo. getInstance recreates and
 * registers the static IWXAPI with the latest context on every call, and also creates a fresh
 * shared PayReq. pay checks that the installed WeChat supports payment, copies the order fields
 * into that request and sends it. An unsupported app shows a toast and posts PayEvent(3).
 */
package com.solvoza.driver.module.pay;

import android.content.Context;

import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.data.entity.WxpayInfo;
import com.solvoza.driver.event.PayEvent;
import com.cynemex.utils.Logger;
import com.cynemex.utils.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信
 */

public class WxPayUtils {
    private static IWXAPI msgApi;
    static PayReq req;
    private WxpayInfo info;

    private static WxPayUtils instance;
    private static Context mContext;

    public static WxPayUtils getInstance(Context context) {
        mContext = context;
        msgApi = WXAPIFactory.createWXAPI(mContext, AppConfig.WX_APPID);
        req = new PayReq();
        msgApi.registerApp(AppConfig.WX_APPID);
        if (instance == null) {
            synchronized (WxPayUtils.class) {
                if (instance == null) {
                    instance = new WxPayUtils();
                }
            }
        }
        return instance;
    }

    private void sendPayReq() {

        // Registers again with the same app id used in getInstance, right before the request goes
        // out.
        msgApi.registerApp(AppConfig.WX_APPID);
        msgApi.sendReq(req);
    }

    public void pay(WxpayInfo info) {
        // A null order only logs and returns without posting any PayEvent, so listeners waiting
        // for a result get nothing.
        if (info == null) {
            Logger.d("WxPayUtils--传入的WxpayInfo为空");
            return;
        }
        this.info = info;
        // 微信支付所需的最低 SDK 版本
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            ToastUtil.getInstance().toast("您的手机没有安装微信或者微信版本过低");
            EventBus.getDefault().post(new PayEvent(3));
            return;
        }
        genPayReqNew();
        sendPayReq();
    }

    private void genPayReqNew() {

        // Overwrites every field of the shared request, so nothing from a previous order carries
        // over; all values, sign included, are sent exactly as the server gave them.
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getPkg();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();

    }
}

/*
 * Shows a web page and lets the page's script start sharing through a JavaScript object named
 * "share". Each exposed method first parses the page's JSON into the four share fields, then
 * shares. wechat and friends send a link with a bundled icon through ShareUtils. qq and spaceQ
 * build ShareSDK parameters and report the outcome through this activity's PlatformActionListener
 * callbacks as toasts. The share fields are shared state across calls, so each share uses whatever
 * the latest successful parse left.
 */
package com.solvoza.driver.module.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseWebView;
import com.solvoza.driver.data.entity.ShareEntity;
import com.solvoza.driver.util.ShareUtils;
import com.mob.MobSDK;
import com.mob.tools.utils.BitmapHelper;
import com.cynemex.utils.ToastUtil;
import com.cynemex.view.HeadView;
import com.socks.library.KLog;

import java.util.HashMap;

public class ShareActivity extends BaseWebView implements PlatformActionListener {


    /**
     * The URL travels as the "url" extra, which onCreate reads back into the base class's url
     * field.
     */
    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private HeadView mHeadView;
    // 分享相关
    private String mShareImg;
    private String mShareText;
    private String mShareTitle;
    private String mShareUrl;
    /**
     * Created when the activity is constructed, so it shows the toast on that thread. onError
     * hands its message over through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            String text = (String) msg.obj;
            ToastUtil.getInstance().toast(text);
        }


    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);

        View view = getWindow().getDecorView();
        bindView(view);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        KLog.e(url);
        initWebView();
        loadWebData();
        // Only methods marked @JavascriptInterface are callable from page script, e.g.
        // share.qq(json).
        webView.addJavascriptInterface(this, "share");

        // Page title changes are mirrored into the header view.
        setRefreshTitleListener(new RefreshTitleListener() {
            @Override
            public void onRefreshTitle(String title) {
                mHeadView.setTitle(title);
            }
        });

    }

    /**
     * Passes 0 as the last argument, where friends passes 1. The bundled icon is the image even
     * when the JSON names linkImg.
     */
    @JavascriptInterface
    public void wechat(String json) {
        // If the JSON parses to null, the fields from an earlier call, or null, are shared.
        shareInfo(json);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.share_icon);
        ShareUtils.getInstance().shareUrl(ShareActivity.this, mShareTitle, mShareText, mShareUrl, bmp, 0);
    }

    @JavascriptInterface
    public void friends(String json) {
        shareInfo(json);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.share_icon);
        ShareUtils.getInstance().shareUrl(ShareActivity.this, mShareTitle, mShareText, mShareUrl, bmp, 1);
    }

    @JavascriptInterface
    public void qq(String json) {
        shareInfo(json);
        initPlatform(QQ.NAME);
    }

    @JavascriptInterface
    public void spaceQ(String json) {
        shareInfo(json);
        initPlatform(QZone.NAME);
    }

    /**
     * Copies the four link fields from the page's JSON, overwriting the previous values only when
     * parsing yields an entity.
     */
    private void shareInfo(String json) {
        ShareEntity shareEntity = JSON.parseObject(json, ShareEntity.class);
        if (null == shareEntity) {
            return;
        }

        mShareTitle = shareEntity.getLinkTitle();
        mShareText = shareEntity.getLinkContent();
        mShareUrl = shareEntity.getLinkUrl();
        mShareImg = shareEntity.getLinkImg();
    }


    /**
     * Builds ShareSDK parameters per platform. QZone gets no title but gets the app name as site,
     * QQ and QZone get the link as titleUrl, and the Wechat platform names get a webpage URL.
     */
    private void initPlatform(String platName) {
        // The Mob SDK is initialized before the platform is looked up.
        MobSDK.init(this);
        Platform.ShareParams sp = new Platform.ShareParams();
        if (!platName.equals(QZone.NAME)) {
            sp.setTitle(mShareTitle);
        }
        sp.setText(mShareText);
        if (platName.equals(Wechat.NAME)
                || platName.equals(WechatMoments.NAME)) {
            sp.setUrl(mShareUrl);
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        if (platName.equals(QQ.NAME)	|| platName.equals(QZone.NAME)) {
            sp.setTitleUrl(mShareUrl);
        }

        if (platName.equals(QZone.NAME)) {
            sp.setSite(getResources().getString(
                            R.string.app_name)
            );
        }
        // With no image URL, the bundled icon is saved to a file and passed by path; if saving
        // fails, the path is null.
        if (TextUtils.isEmpty(mShareImg)) {
            sp.setImagePath(changeResource2File(ShareActivity.this, R.drawable.share_icon));
        } else {
            sp.setImageUrl(mShareImg);
        }

        Platform plat = ShareSDK.getPlatform(platName);
        plat.setPlatformActionListener(this);
        plat.share(sp);
    }

    /**
     * Decodes the drawable and saves it through BitmapHelper. Any failure is swallowed and null
     * returned.
     */
    private static String changeResource2File(Context ctx, int resId) {
        String imagePath = null;
        // 先把資源轉換成 Bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(),
                resId);
        try {
            // 將 Bitmap 存成檔案
            imagePath = BitmapHelper.saveBitmap(ctx, bitmap);

        } catch (Throwable t) {
        }
        return imagePath;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtil.getInstance().toast("分享成功");
    }

    /**
     * Chooses the message from the exception's simple class name, e.g. QQClientNotExistException
     * gives "没有安装QQ". Any other error gives "分享失败".
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        String className = throwable.getClass().getSimpleName() ;
        Message msg = new Message();
        if ("WechatClientNotExistException".equals(className) || "WechatTimelineNotSupportedException".equals(className)
                ||"WechatFavoriteNotSupportedException".equals(className)) {
            msg.obj ="没有安装微信";
        } else if ("QQClientNotExistException".equals(className)) {
            msg.obj ="没有安装QQ";
        } else {
            msg.obj ="分享失败";
        }
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.getInstance().toast("分享取消");
    }
    /**
     * Looks up the header view from the decor view.
     */
    private void bindView(View view) {
        mHeadView = (HeadView) view.findViewById(R.id.head_view);
    }
}

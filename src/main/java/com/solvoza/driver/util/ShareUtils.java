/*
 * Shares a web page to WeChat through ShareSDK: it builds webpage share parameters, picks the
 * friend or Moments platform and starts the share. The single eager instance holds no state.
 */
package com.solvoza.driver.util;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.mob.tools.utils.BitmapHelper;

/**
 * 微信网页分享：scene 0 分享给好友，1 分享到朋友圈
 */
public class ShareUtils {

    private static final ShareUtils sInstance = new ShareUtils();

    public static ShareUtils getInstance() {
        return sInstance;
    }

    /**
     * A context that is a PlatformActionListener (as ShareActivity is) hears the share result.
     */
    public void shareUrl(Context context, String title, String text, String url, Bitmap thumb, int scene) {
        MobSDK.init(context);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl(url);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        if (thumb != null) {
            // The thumbnail is written out by BitmapHelper and passed to the share as a file path.
            sp.setImagePath(BitmapHelper.saveBitmap(context, thumb));
        }
        // Every scene other than 0 goes to Moments, not just 1.
        Platform plat = ShareSDK.getPlatform(scene == 0 ? Wechat.NAME : WechatMoments.NAME);
        if (context instanceof PlatformActionListener) {
            plat.setPlatformActionListener((PlatformActionListener) context);
        }
        plat.share(sp);
    }
}

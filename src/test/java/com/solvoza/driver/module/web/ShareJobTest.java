/*
 * Checks ShareActivity's page bridge under the ShareSDK stub. Client apps are installed or not
 * through Robolectric's package manager. The test then calls wechat, friends, qq and spaceQ with
 * link JSON and reads the stub's last platform and parameters and the latest toast. start opens
 * the page from the Mine tab and returns the object the page calls.
 */
package com.solvoza.driver.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.solvoza.driver.module.main.mine.MineTestCase;
import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;

public class ShareJobTest extends MineTestCase {
    /**
     * %s fills linkImg: empty leads to a local image file (imagePath), while a URL is passed on as
     * QQ's imageUrl.
     */
    private static final String JSON = "{\"linkTitle\":\"邀请好友\",\"linkContent\":\"注册即可接单\",\"linkUrl\":\"http://localhost/r\",\"linkImg\":\"%s\"}";

    @Test
    public void pageSharesToWechatAndQq() throws Exception {
        // With these packages present the stub's client check passes, so shares complete and toast
        // 分享成功.
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        ShareActivity share = start();

        share.wechat(String.format(JSON, ""));
        Map<String, Object> p = last("Wechat");
        assertEquals("邀请好友", p.get("title"));
        assertEquals("注册即可接单", p.get("text"));
        assertEquals("http://localhost/r", p.get("url"));
        assertTrue(new File((String) p.get("imagePath")).isFile());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        share.friends(String.format(JSON, ""));
        assertEquals("http://localhost/r", last("WechatMoments").get("url"));

        // Cleared so that the success toast left over from the WeChat shares cannot satisfy the QQ
        // check.
        ShadowToast.reset();
        Thread bridge = new Thread(() -> share.qq(String.format(JSON, "http://localhost/i.png")));   // the page's bridge thread
        bridge.start();
        // After the bridge thread ends, the main looper is idled so the work it posted there, the
        // toast among it, runs before the asserts.
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        p = last("QQ");
        assertEquals("邀请好友", p.get("title"));
        assertEquals("http://localhost/r", p.get("titleUrl"));
        assertEquals("http://localhost/i.png", p.get("imageUrl"));

        share.spaceQ(String.format(JSON, ""));
        p = last("QZone");
        // The QZone share carries no title but names the site and uses a local image.
        assertFalse(p.containsKey("title"));
        assertEquals("专车司机", p.get("site"));
        assertEquals("注册即可接单", p.get("text"));
        assertTrue(new File((String) p.get("imagePath")).isFile());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWithoutTheClientSaysSoAndEmptyJsonKeepsTheLastLink() {
        ShareActivity share = start();
        share.wechat(String.format(JSON, ""));
        shadowOf(Looper.getMainLooper()).idle();
        // With no client installed the share ends in the stub's error, which the page turns into
        // this toast.
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());

        // Empty JSON still shares to QQ, using the link kept from the last parsed JSON, without an
        // image URL since that JSON's linkImg was empty.
        share.qq("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有安装QQ", ShadowToast.getTextOfLatestToast());
        assertEquals("http://localhost/r", last("QQ").get("titleUrl"));
        assertNull(last("QQ").get("imageUrl"));
    }

    /** Opens the share page from the Mine tab's share row; returns the object the page's script calls as "share". */
    private ShareActivity start() {
        mine();
        waitFor(() -> main.findViewById(R.id.rl_share).isShown());   // the invite is open
        ShareActivity activity = row(R.id.rl_share, ShareActivity.class);
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals(AppConfig.HOST + "/h5/driver/register.yueyue?appid=" + AppConfig.YUEYUE_APPKEY + "&type=2", shadowOf(web).getLastLoadedUrl());
        // The page's "share" object is the activity itself, so the cast gives the tests its bridge
        // methods.
        return (ShareActivity) shadowOf(web).getJavascriptInterface("share");
    }

    private static Map<String, Object> last(String platform) {
        // Asserts which platform shared last, then returns a copy of that share's parameters.
        assertEquals(platform, ShareSDK.getLastSharePlatform());
        return ShareSDK.getLastShareParams().toMap();
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // The stub's Platform finds the client through getPackageInfo, which sees packages added
        // here.
        shadowOf(app().getPackageManager()).installPackage(info);
    }
}

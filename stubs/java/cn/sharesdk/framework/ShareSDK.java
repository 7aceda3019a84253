// Stand-in of ShareSDK's ShareSDK: gives the platform of a name and keeps the last share for tests to read.
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    static Platform.ShareParams sLastShare;
    static String sLastPlatform;

    public static Platform getPlatform(String name) {
        switch (name) {
            case QQ.NAME:
                return new QQ();
            case QZone.NAME:
                return new QZone();
            case Wechat.NAME:
                return new Wechat();
            case WechatMoments.NAME:
                return new WechatMoments();
            default:
                return null;
        }
    }

    /** For tests: the parameters of the last share, or null. */
    public static Platform.ShareParams getLastShareParams() {
        return sLastShare;
    }

    /** For tests: the platform name of the last share, or null. */
    public static String getLastSharePlatform() {
        return sLastPlatform;
    }
}

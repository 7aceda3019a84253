// Stand-in of ShareSDK's WechatMoments: sharing to 微信朋友圈 (needs com.tencent.mm installed).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME, "com.tencent.mm");
    }
}

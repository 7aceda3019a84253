// Stand-in of ShareSDK's Wechat: sharing to 微信好友 (needs com.tencent.mm installed).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME, "com.tencent.mm");
    }
}

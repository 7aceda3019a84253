// Stand-in of ShareSDK's QZone: sharing to QQ空间 (needs com.tencent.mobileqq installed).
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME, "com.tencent.mobileqq");
    }
}

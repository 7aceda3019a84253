package com.solvoza.driver.util;

import com.tencent.bugly.beta.Beta;

/**
 * 版本更新（Bugly 升级）
 */
public class BuglyUtils {

    /**
     * 手动检查更新：有新版本时由 Bugly 弹出升级提示
     */
    public static void checkUpdate() {
        Beta.checkUpgrade();
    }
}

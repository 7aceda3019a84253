// Plain stand-in of Bugly's upgrade call: the served AAR (com.tencent.bugly:crashreport_upgrade) cannot check under Robolectric (no Bugly init, no Bugly server); this one compares the installed version with the upgrade published here (none unless a test publishes one).
package com.tencent.bugly.beta;

import android.app.AppGlobals;
import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class Beta {
    /** versionCode of the upgrade published on the console; 0 when none is. */
    public static int publishedVersionCode;

    /** Manual check: tells the user whether a newer version than the installed one is published. */
    public static void checkUpgrade() {
        Application app = AppGlobals.getInitialApplication();
        long installed;
        try {
            installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        Toast.makeText(app, publishedVersionCode > installed ? "发现新版本，请更新" : "你已经是最新版了", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Holds app-wide constants and settings. The mutable string fields start empty and are filled from
 * Android string resources by initConfig, so they only hold real values after that call. The three
 * type checks return fixed values, and getCarType turns the first one that is true into a numeric
 * code.
 */
package com.solvoza.driver.common;

import android.content.res.Resources;

import com.solvoza.driver.R;

public class AppConfig {

    public static final String CARPOOL = "carpool";
    public static final String SPECIAL = "special";
    public static final String TAXI = "taxi";
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String REQUEST_KEY = "YOUR_REQUEST_KEY";
    public static String HOST = "";
    public static String WS = "";
    public static String UPDATE_URL = "";
    public static String BUGLY_ID = "";
    public static String AMAP_ID = "";
    public static String YUEYUE_APPKEY = "";
    public static String WX_APPID = "";

    /**
     * This must run before anything reads HOST, WS or the other mutable fields; until then they
     * are empty strings.
     */
    public static void initConfig(Resources resources) {
        HOST = resources.getString(R.string.host);
        WS = resources.getString(R.string.ws);
        UPDATE_URL = resources.getString(R.string.update_url);
        BUGLY_ID = resources.getString(R.string.bugly_id);
        AMAP_ID = resources.getString(R.string.amap_id);
        YUEYUE_APPKEY = resources.getString(R.string.yueyue_appkey);
        WX_APPID = resources.getString(R.string.wechat_id);
    }

    public static boolean isTaxi() {
        return false;
    }

    public static boolean isSpecial() {
        return true;
    }

    public static boolean isCarpool() {
        return false;
    }

    /**
     * With the fixed flags above, isTaxi is false and isSpecial is true, so this returns 2. The
     * order of the checks decides which code wins if more than one flag is true, and 0 is returned
     * only when all three are false.
     */
    public static int getCarType() {
        if (isTaxi()) return 1;
        if (isSpecial()) return 2;
        if (isCarpool()) return 3;
        return 0;
    }
}

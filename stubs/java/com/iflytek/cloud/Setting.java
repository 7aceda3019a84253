// Stand-in of iFlytek's Setting (speech engine not served): whether the engine logs.
package com.iflytek.cloud;

public class Setting {
    static boolean sShowLog = true;

    public static void setShowLog(boolean show) {
        sShowLog = show;
    }
}

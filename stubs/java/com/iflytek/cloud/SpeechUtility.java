// Stand-in of iFlytek's SpeechUtility: set-up of the speech engine with the app's parameters ("appid=...").
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility sUtility;

    public static SpeechUtility createUtility(Context context, String params) {
        sUtility = new SpeechUtility();
        return sUtility;
    }

    public static SpeechUtility getUtility() {
        return sUtility;
    }
}

/*
 * Opens the dialer with a number filled in, without placing the call.
 */
package com.cynemex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 跳转拨号界面
 */
public class PhoneUtils {

    public static void skip(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Lets a context that is not an Activity, such as the application, start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void skip(Context context, int phoneResId) {
        skip(context, context.getString(phoneResId));
    }
}

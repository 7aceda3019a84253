// Stand-in of Alipay's PayTask (billing): answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

/** Without the Alipay app nothing can be paid: every payment answers 6001 (cancelled). */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call; answers in Alipay's form "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}

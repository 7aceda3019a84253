// Stand-in of Alipay's PayTask (billing): answers unpaid unless a test says otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

/** A payment answers 6001 (cancelled) unless a test has called setResultStatusForTest. */
public class PayTask {
    private static final String CANCELLED = "6001";

    private static volatile String sResultStatus = CANCELLED;

    public PayTask(Activity activity) {
    }

    /**
     * Test-only: the status the next payments answer ("9000" paid, "8000" being confirmed, "4000" failed,
     * "6001" cancelled, "6002" network error); null restores the unpaid default.
     */
    public static void setResultStatusForTest(String resultStatus) {
        sResultStatus = resultStatus == null ? CANCELLED : resultStatus;
    }

    /** Blocks like the real call; answers in Alipay's form "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo) {
        String status = sResultStatus;
        String memo;
        switch (status) {
            case "9000":
                memo = "支付成功";
                break;
            case "8000":
                memo = "正在处理中";
                break;
            case "6001":
                memo = "用户中途取消";
                break;
            case "6002":
                memo = "网络连接出错";
                break;
            default:
                memo = "订单支付失败";
        }
        String result = "9000".equals(status) ? orderInfo : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}

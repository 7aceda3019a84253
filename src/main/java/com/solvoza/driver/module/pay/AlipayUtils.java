/*
 * Runs an Alipay payment off the main thread and reports the outcome through EventBus. pay starts
 * a worker thread that builds a PayTask from the context last given to getInstance and blocks on
 * the SDK call. The worker then posts the raw result string to payHandler, which parses its status
 * into a PayEvent or a toast. Because the context is cast to Activity and cleared after a payment,
 * getInstance must be called with an Activity before each pay.
 */
package com.solvoza.driver.module.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.solvoza.driver.data.entity.PayResult;
import com.solvoza.driver.event.PayEvent;
import com.cynemex.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝
 *
 */

public class AlipayUtils {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private static AlipayUtils instance;
    private static Context mContext;


    /**
     * Created on the thread that first builds the singleton, so results are handled on that
     * thread's looper; the worker thread only sends a message.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        EventBus.getDefault().post(new PayEvent(1));
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        ToastUtil.getInstance().toast("支付结果确认中");
                    } else {
                        // Every status other than 9000 and 8000 posts PayEvent(2), followed by
                        // PayEvent(3) unless the status is 6004. For example, a status of 4000
                        // posts 2 then 3, while 6004 posts only 2.
                        EventBus.getDefault().post(new PayEvent(2));
                        if(!TextUtils.equals(resultInfo, "6004"))
                            EventBus.getDefault().post(new PayEvent(3));
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToastUtil.getInstance().toast("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };


    public static AlipayUtils getInstance(Context context) {
        // The context is replaced on every call, even when the singleton already exists, so the
        // most recent caller's context is the one the next payment uses.
        mContext = context;
        if (instance == null) {
            synchronized (AlipayUtils.class) {
                if (instance == null) {
                    instance = new AlipayUtils();
                }
            }
        }
        return instance;
    }

    public void pay(String orderInfo) {
        startPay(orderInfo);
    }

    private void startPay(final String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends, which is why it runs inside this Runnable
        // on a separate thread.
        Runnable payRunnable = () -> {

            Activity activity = (Activity) mContext;
            PayTask alipay = new PayTask(activity);
            String result = alipay.pay(orderInfo);
            // Clears the static context only if no other getInstance call set a newer context
            // while the payment was running.
            if (mContext == activity) {
                mContext = null;
            }

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            payHandler.sendMessage(msg);

        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}

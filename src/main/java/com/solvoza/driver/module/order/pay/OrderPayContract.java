/*
 * Pairs the payment screen with its presenter. The presenter asks the view to show a price, report
 * success or failure, launch an Alipay or WeChat payment, or close. The view drives the
 * presenter's lifecycle, sets the order id and triggers the three payment requests.
 */
package com.solvoza.driver.module.order.pay;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.data.entity.WxpayInfo;

/**
 * This specifies the contract between the view and the presenter for OrderPay.
 *
 */
public interface OrderPayContract {

    interface View extends IBaseView<Presenter> {

        void showPriceInfo(double price);

        void paySuccess();

        void payFail();

        void startAlipay(String payInfo);

        void startWxpay(WxpayInfo wxpayInfo);

        void close();
    }

    interface Presenter extends IBasePresenter {

        void onCreate();

        void onDestroy();

        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        void reqPayByWeixin(String ip);

        void reqPayByAlipay();

        void reqPayByBalance();

        int driverType();
    }
}

/*
 * Runs payment for one order. Each payment request calls OrderRepository with the stored order id,
 * shows loading while it runs and adds its subscription to mSubscriptions. Results reach the view
 * either as WeChat or Alipay payment data to launch, or as a direct success. Known RequestError
 * codes map to success, a message toast, or the shared network-error handling. After onCreate
 * registers it on the EventBus, PayEvent and OrderEvent types drive success, failure, cache
 * removal, closing or a price update. setOrderUuid must run before any request or callback, since
 * every one of them reads mOrderUuid.
 */
package com.solvoza.driver.module.order.pay;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.event.OrderEvent;
import com.solvoza.driver.event.PayEvent;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayPresenter extends BasePresenter implements OrderPayContract.Presenter {

    private OrderPayContract.View mView;
    private OrderRepository mOrderRepository;
    private UserRepository mUserRepository;
    private ConfigRepository mConfigRepository;

    /**
     * Null until setOrderUuid runs; every repository call in this class reads it.
     */
    private String mOrderUuid;

    @Inject
    public OrderPayPresenter(OrderPayContract.View view, OrderRepository orderRepository, UserRepository userRepository,ConfigRepository configRepository) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mConfigRepository = configRepository;
    }

    //------------------------------ Life Cycle ----------------------------------------------------

    @Override
    public void onCreate() {
        // Needed for onPayEvent and onOrderEvent to be called; onDestroy must unregister, or the
        // bus keeps holding this presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the view calls here run on the UI thread. Type 1 shows
     * success and then calls payCallback, type 2 shows failure, type 3 only clears the pay cache,
     * and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        switch (event.type) {
            case 1:
                mView.paySuccess();
                payCallback();
                break;
            case 2:
                mView.payFail();
                break;
            case 3:
                removePayCache();
                break;
        }
    }

    /**
     * The result and any error are only logged. The subscription is not added to mSubscriptions,
     * so unsubscribe does not cancel it.
     */
    private void payCallback(){
        mConfigRepository.payCallback(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(KLog::e,KLog::e);
    }
    /**
     * Same logging-only handling as payCallback, also keyed by the current order id.
     */
    private void removePayCache(){
        mConfigRepository.removePayCache(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(KLog::e,KLog::e);
    }

    /**
     * Type 2003 closes the view. Type 3007 reads obj1 as the new price and shows it again, so obj1
     * must hold a Double or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 2003:
                mView.close();
                break;
            case 3007:
                double price = (double)event.obj1;
                mView.showPriceInfo(price);
                break;
        }
    }


    //------------------------------ Presenter -----------------------------------------------------

    @Override
    public void setOrderUuid(String orderUuid) {
        mOrderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return mOrderUuid;
    }

    @Override
    public void reqPayByWeixin(String requestIp) {
        // Loading appears on subscribe and hides after either success or error. On success, the
        // WeChat data goes to the view, which launches payment.
        mSubscriptions.add(mOrderRepository.payByWechat(mOrderUuid, requestIp)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(wxpayInfo -> mView.startWxpay(wxpayInfo), e -> {
                    // Only RequestError is handled. Codes 30002 and 9001 count as paid and clear
                    // the cache, 9000 shows the server message only, and any other code goes
                    // through showNetworkError and also clears the cache.
                    if (e instanceof RequestError) {
                        switch (((RequestError) e).getErrCode()) {
                            case 30002:
                                mView.paySuccess();
                                removePayCache();
                                break;
                            case 9000:
                                mView.toast(((RequestError) e).getMessage());
                                break;
                            case 9001:
                                mView.paySuccess();
                                removePayCache();
                                break;
                            default:
                                showNetworkError(e, R.string.network_error, mView,mUserRepository);
                                removePayCache();
                        }
                    }
                }));
    }

    @Override
    public void reqPayByAlipay() {
        // Same loading and error mapping as reqPayByWeixin, but sends no address and passes the
        // returned string to startAlipay.
        mSubscriptions.add(mOrderRepository.payByAlipay(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(payInfo -> mView.startAlipay(payInfo), e -> {
                    if (e instanceof RequestError) {
                        switch (((RequestError) e).getErrCode()) {
                            case 30002:
                                mView.paySuccess();
                                removePayCache();
                                break;
                            case 9000:
                                mView.toast(((RequestError) e).getMessage());
                                break;
                            case 9001:
                                mView.paySuccess();
                                removePayCache();
                                break;
                            default:
                                showNetworkError(e, R.string.network_error, mView,mUserRepository);
                                removePayCache();
                        }
                    }
                }));
    }

    @Override
    public void reqPayByBalance() {
        // Balance payment needs no external helper, so success shows a toast and calls paySuccess
        // directly. Errors use the same code mapping as the other two requests.
        mSubscriptions.add(mOrderRepository.payByBalance(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(s -> {
                    mView.toast("余额支付成功");
                    mView.paySuccess();
                }, e -> {
                    if (e instanceof RequestError) {
                        switch (((RequestError) e).getErrCode()) {
                            case 30002:
                                mView.paySuccess();
                                removePayCache();
                                break;
                            case 9000:
                                mView.toast(((RequestError) e).getMessage());
                                break;
                            case 9001:
                                mView.paySuccess();
                                removePayCache();
                                break;
                            default:
                                showNetworkError(e, R.string.network_error, mView,mUserRepository);
                                removePayCache();
                        }
                    }
                }));
    }

    @Override
    public int driverType() {
        // Read from UserRepository on every call; the activity compares the result with 2.
        return mUserRepository.getDriverType();
    }
}

/*
 * Loads fare data for PriceDetailActivity. Each of the three request methods calls a different
 * OrderRepository method for the stored uuid, switches threads with RxUtil.applySchedulers, keeps
 * the subscription in mSubscriptions and passes the OrderCostEntity to setDisplay. Failures go to
 * showNetworkError with network_error, and getRealtimeFare and reqOrderFare also log the error.
 * setOrderUuid has to run first, because each request reads the uuid when it is called.
 */
package com.solvoza.driver.module.order.price;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;

import javax.inject.Inject;

public class PriceDetailPresenter extends BasePresenter implements PriceDetailContract.Presenter {
    private PriceDetailContract.View mView;
    private OrderRepository mOrderRepository;
    private UserRepository mUserRepository;
    /**
     * Null until setOrderUuid; the activity sets it from the ORDER_UUID extra.
     */
    private String mOrderUuid;
    private ConfigRepository mConfigRepository;

    @Inject
    public PriceDetailPresenter(PriceDetailContract.View view, OrderRepository orderRepository,
                                UserRepository userRepository, ConfigRepository configRepository) {
        this.mView = view;
        this.mOrderRepository = orderRepository;
        this.mUserRepository = userRepository;
        this.mConfigRepository = configRepository;
    }


    @Override
    public void setOrderUuid(String orderUuid) {
        this.mOrderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return mOrderUuid;
    }

    @Override
    public void getRealtimeFare() {
        // Used in special mode when CONFIG is true. Logs the uuid on success, and the error
        // message with the uuid on failure.
        mSubscriptions.add(mOrderRepository.getRealtimeFare(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(orderCostEntity -> {
                    KLog.e("RealtimeFare", mOrderUuid);
                    mView.setDisplay(orderCostEntity);
                }, throwable -> {
                    showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                    KLog.e("RealtimeFare", throwable.getLocalizedMessage()+","+mOrderUuid);
                })
        );
    }

    @Override
    public void reqOrderFare() {
        // Used in special mode without CONFIG. It reads the uuid through getOrderUuid, which
        // returns the same field.
        mSubscriptions.add(mOrderRepository.orderFare(getOrderUuid())
                .compose(RxUtil.applySchedulers())
                .subscribe(orderCostEntity -> {
                    mView.setDisplay(orderCostEntity);
                    KLog.e("order",""+getOrderUuid());

                }, throwable -> {
                    showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                    KLog.e("order",""+throwable.getLocalizedMessage());
                })
        );
    }

    @Override
    public void reqFareItems() {
        // Used outside special mode. A failure here is shown but not logged.
        mSubscriptions.add(mOrderRepository.reqFareItems(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(orderCostEntity -> {
                    mView.setDisplay(orderCostEntity);
                }, throwable -> {
                    showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                })
        );
    }


    @Override
    public String getPriceRules() {
        // Returns the rule path that the activity appends to AppConfig.HOST.
        return mConfigRepository.getPriceRules();
    }
}

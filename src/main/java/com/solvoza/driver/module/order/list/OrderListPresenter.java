/*
 * Loads the order list page by page and resolves a tapped order into the right screen. Each
 * request maps repository entities to OrderSummaryVO, switches threads through RxUtil, and adds
 * its subscription to mSubscriptions from BasePresenter. refresh and loadMore share nowPage:
 * refresh always fetches page 1 and then sets the next page to 2, while loadMore fetches nowPage
 * and then advances it.
 */
package com.solvoza.driver.module.order.list;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.vo.OrderSummaryVO;
import com.cynemex.utils.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class OrderListPresenter extends BasePresenter implements OrderListContract.Presenter {

    private final OrderListContract.View mView;

    private final OrderRepository mOrderRepository;

    private final UserRepository mUserRepository;

    /**
     * The next page loadMore will request. It starts at 1, and every refresh sets it to 2.
     */
    private int nowPage = 1;

    @Inject
    public OrderListPresenter(OrderListContract.View view,
                              OrderRepository orderRepository,
                              UserRepository userRepository) {
        this.mView = view;
        this.mOrderRepository = orderRepository;
        this.mUserRepository = userRepository;
    }

    @Override
    public void refresh() {
        // The list is flattened and collected again so that each entity is converted on its own
        // while the view still receives one list.
        Subscription subscription =
                mOrderRepository
                        .reqOrderList(1)
                        .flatMapIterable(orderSummaryEntities -> orderSummaryEntities)
                        .map(OrderSummaryVO::createFrom)
                        .toList()
                        .compose(RxUtil.applySchedulers())
                        .doAfterTerminate(() -> nowPage = 2)
                        .subscribe(
                                orderSummaryEntities -> mView.setList(orderSummaryEntities),
                                throwable -> showNetworkError(throwable, R.string.network_error, mView)
                        );
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadMore() {
        // nowPage advances only after success, e.g. a failed page 3 makes the next call ask for
        // page 3 again.
        Subscription subscription =
                mOrderRepository
                        .reqOrderList(nowPage)
                        .flatMapIterable(orderSummaryEntities -> orderSummaryEntities)
                        .map(OrderSummaryVO::createFrom)
                        .toList()
                        .compose(RxUtil.applySchedulers())
                        .doOnCompleted(() -> nowPage++)
                        .subscribe(
                                orderSummaryEntities -> mView.appendList(orderSummaryEntities),
                                throwable -> showNetworkError(throwable, R.string.network_error, mView)
                        );
        mSubscriptions.add(subscription);
    }

    @Override
    public void reqOrderDetail(String orderUuid) {
        Subscription subscription =
                mOrderRepository
                        .reqOrderDetail(orderUuid, true)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> mView.showLoadingView(true))
                        .doAfterTerminate(mView::hideLoadingView)
                        .subscribe(
                                orderEntity -> {
                                    // Ongoing orders open the ongoing screen; all others open the
                                    // detail screen with their sub-status.
                                    if (orderEntity.isOrderOngoing()) {
                                        mView.openOrderOngoing(orderEntity.uuid);
                                    } else {
                                        mView.openOrderDetail(orderEntity.uuid, orderEntity.subStatus);
                                    }
                                },
                                throwable -> {
                                    showNetworkError(
                                            throwable, R.string.network_error, mView, mUserRepository);
                                    // After the error message, reassign makes the view call
                                    // refresh(), which reloads page 1.
                                    mView.reassign();
                                });
        mSubscriptions.add(subscription);
    }

    @Override
    public int driverType() {
        // Read from the user repository on each call; the fragment calls it once while building
        // its adapter.
        return mUserRepository.getDriverType();
    }

}

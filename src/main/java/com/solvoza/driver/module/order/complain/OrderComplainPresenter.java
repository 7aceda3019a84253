/*
 * Drives the complaint screen for one order. setOrderUuid has to be called before the first
 * subscribe, because the start-up check and later submissions send that id and would otherwise
 * send null. On first subscribe the reasons list and the existing complaint are requested side by
 * side; submitComplain sends the chosen reason and reports success with the same id and text.
 */
package com.solvoza.driver.module.order.complain;

import android.text.TextUtils;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.vo.ComplainVO;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;

import javax.inject.Inject;

/**
 * Loads the complaint reasons and whether this order was already complained about, and submits a
 * new complaint.
 */
public class OrderComplainPresenter extends BasePresenter implements OrderComplainContract.Presenter {

    /**
     * Complaint status once it has been dealt with; any other status is still in progress.
     */
    private static final int STATUS_DEALT = 2;

    private final OrderComplainContract.View mView;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;

    /**
     * Null until setOrderUuid is called; read by reqIsComplain and submitComplain.
     */
    private String mOrderUuid;

    @Inject
    public OrderComplainPresenter(OrderComplainContract.View view,
                                  OrderRepository orderRepository,
                                  UserRepository userRepository) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Only on the first subscribe, so coming back to the screen keeps the user's selection.
        if (mFirstSubscribe) {
            reqComplainMsg();
            reqIsComplain();
        }
    }

    @Override
    public void setOrderUuid(String uuid) {
        mOrderUuid = uuid;
    }

    @Override
    public int driverType() {
        return mUserRepository.getDriverType();
    }

    private void reqComplainMsg() {
        // Each reason entity becomes a ComplainVO and the view receives them as one list, so an
        // empty source list yields an empty list. Errors go to showNetworkError, and the loading
        // view is hidden either way.
        mSubscriptions.add(mUserRepository.reqComplainMsg()
                .flatMapIterable(list -> list)
                .map(ComplainVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(mView::showComplainMsg,
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    /**
     * Runs without a loading view, and failures are only logged, so an error leaves the screen as
     * if no complaint existed.
     */
    private void reqIsComplain() {
        // No complaint yet answers without contents; the reasons list then stays selectable.
        mSubscriptions.add(mOrderRepository.isComplain(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> {
                    if (entity == null || TextUtils.isEmpty(entity.contents)) return;
                    // Worked through: status 2 gives dealing false, status 1 gives true, and a
                    // null status also gives true instead of failing on unboxing.
                    boolean dealing = entity.status == null || entity.status != STATUS_DEALT;
                    mView.complained(mOrderUuid, entity.contents, entity.result, dealing);
                }, KLog::e));
    }

    @Override
    public void submitComplain(String content) {
        if (TextUtils.isEmpty(content)) {
            toast("请选择投诉原因");
            return;
        }
        // The third argument is always an empty string here. On success the view is told the order
        // id and the very text submitted, not anything taken from the reply.
        mSubscriptions.add(mOrderRepository.complainOrder(mOrderUuid, content, "")
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(s -> mView.complainSuccess(mOrderUuid, content),
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }
}

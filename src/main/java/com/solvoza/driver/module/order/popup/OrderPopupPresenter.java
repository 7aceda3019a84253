/*
 * Runs a popup that offers a pushed order to the driver and gives them a window to grab it.
 * orderDetail loads the order, shows it, speaks an announcement and starts a one-second Handler
 * tick. The tick counts a short buffer, then a grab window, and then closes the popup. grabOrder,
 * grabFail and orderInvalid change the shared fields mTime, mBufferStatus and mIsGrabing, and the
 * failure paths restart the same tick in a closing phase. subscribe registers for EventBus pushes,
 * which can swap in a new order and restart the cycle; unsubscribe and onDestory undo the
 * registration and the tick.
 */
package com.solvoza.driver.module.order.popup;

import android.os.Handler;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.event.OrderEvent;
import com.solvoza.driver.module.vo.OrderVO;
import com.solvoza.driver.socket.SocketEvent;
import com.solvoza.driver.socket.SocketPushContent;
import com.solvoza.driver.util.SpeechUtil;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.text.StringUtil;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class OrderPopupPresenter extends BasePresenter implements OrderPopupContract.Presenter {
    /**
     * Seconds counted down in the buffer phase and in both closing phases after a failed grab or
     * an invalid order.
     */
    private static final int BUFFER_TIME = 3;
    /**
     * Seconds the driver has to grab once the buffer phase ends.
     */
    private static final int GRAG_TIME = 15;


    private String mOrderUuid = "";
    private boolean isRessign;

    private OrderRepository mOrderRepository;
    private UserRepository mUserRepository;
    private OrderPopupContract.View mView;

    /**
     * Remaining seconds of the current phase; each tick lowers it by one and passes it to the view
     * together with mBufferStatus.
     */
    private int mTime = BUFFER_TIME;

    private Handler mHandler = new Handler();
    /**
     * Set from the start of a grab request until it fails with an error that allows a retry; while
     * it is set, the end of the grab window does not close the popup.
     */
    private boolean mIsGrabing;
    /**
     * Timer phase: 0 buffer, 1 grab window, 2 after a failed grab, 3 after the order became
     * invalid; it decides what happens when mTime reaches zero.
     */
    private int mBufferStatus;

    private Runnable mTimerRun = new Runnable() {
        @Override
        public void run() {
            // Removing before reposting leaves at most one pending tick, even when another path
            // has also posted the runnable.
            mHandler.removeCallbacks(mTimerRun);
            mTime--;
            // Example: phase 0 starts at 3, and the ticks give 2, 1, 0; at 0 the timer reloads 15
            // and moves to phase 1, so the grab window opens about three seconds after
            // orderDetail.
            if (mTime <= 0) {
                switch (mBufferStatus) {
                    case 0:
                        // 刷新时间
                        mTime = GRAG_TIME;
                        mBufferStatus = 1;
                        break;
                    case 1:
                        mTime = 0;
                        // While a grab is pending, the tick keeps reposting with time 0 instead of
                        // closing, until a grab result changes the phase.
                        if (mIsGrabing) {
                            break;
                        }
                        mView.showBuffering(0, mBufferStatus);
                        mView.closeActivity();
                        // Returning skips the repost at the bottom, so the tick stops once the
                        // popup closes.
                        return;
                    case 2:
                        mTime = 0;
                        mView.showBuffering(0, mBufferStatus);
                        mView.closeActivity();
                        break;
                    case 3:
                        mTime = 0;
                        mView.showBuffering(0, mBufferStatus);
                        mView.closeActivity();
                        break;
                }
            }
            mView.showBuffering(mTime, mBufferStatus);
            mHandler.postDelayed(mTimerRun, 1000);
        }
    };

    @Inject
    public OrderPopupPresenter(OrderPopupContract.View view, OrderRepository orderRepository,
                               UserRepository userRepository) {
        this.mView = view;
        this.mOrderRepository = orderRepository;
        this.mUserRepository = userRepository;
    }


    @Override
    public void subscribe() {
        super.subscribe();
        // Registration lets onOrderEvent receive pushes; unsubscribe has to unregister it again.
        EventBus.getDefault().register(this);
        // Clearing this here allows a new grab attempt again.
        mIsGrabing = false;

        // An empty ignore-list stream is turned into an error, so the hide step at completion runs
        // only when the repository emits a list.
        mOrderRepository.ignoreList()
                .switchIfEmpty(Observable.error(new Throwable("no element")))
                .filter(list -> {
                    for (String uuid : list) {
                        if (uuid.equals(mOrderUuid)) {
                            return true;
                        }
                    }
                    return null;
                })
                .compose(RxUtil.applySchedulers())
                .subscribe(
                        l -> {
                            KLog.e(l);
                        },
                        e -> {
                            KLog.e(e);
                        },
                        () -> {
                            mView.hideIgnore();
                        });
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setOrderUuid(String uuid) {
        mOrderUuid = uuid;
    }

    @Override
    public String getOrderUuid() {
        return mOrderUuid;
    }

    @Override
    public void orderDetail() {
        // Added to mSubscriptions so the request is cleared together with the presenter's other
        // requests.
        mSubscriptions.add(
                mOrderRepository.reqOrderDetail(mOrderUuid, true)
                        .map(OrderVO::createFrom)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(vo -> {
                            // Main status 5 sends the order into the invalid flow; subStatus 990
                            // only chooses which message is spoken and shown.
                            if (vo.mainStatus == 5) {
                                // 订单失效
                                if (vo.subStatus == 990) {
                                    orderInvalid("订单已由后台关闭");
                                } else {
                                    orderInvalid("订单已被乘客取消");
                                }
                            } else {
                                // 显示订单
                                LatLng location = null;
                                // The driver location is fetched only for these typeTime values;
                                // for other values the view receives null.
                                if (vo.typeTime == 1 || vo.typeTime == 3 || vo.typeTime == 4) {
                                    location = mUserRepository.getLatLng();
                                }
                                mView.setOrderInfo(vo, location);

                                // 播报提示
                                if (!StringUtil.isEmpty(vo.report)) {
                                    // The report is a template split on '#': first part, then the
                                    // formatted distance and its unit, then second part. Example:
                                    // 1500 m gives "1.50" plus the kilometre unit, and 850 m gives
                                    // "850.00" plus the metre unit.
                                    String[] reports = vo.report.split("#");
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    if (reports.length > 1) {
                                        double distance = AMapUtils.calculateLineDistance(location, vo.getOriginLatLng());
                                        if (distance > 1000) {
                                            reportNewOrder(reports[0] + df.format(distance / 1000) + "公里" + reports[1]);
                                        } else {
                                            reportNewOrder(reports[0] + df.format(distance) + "米" + reports[1]);
                                        }
                                    } else {
                                        // A template without '#' is spoken as it is.
                                        reportNewOrder(reports[0]);
                                    }
                                }
                            }
                        }, e -> {
                            if (e instanceof RequestError) {
                                // Error 20001 goes to the invalid flow instead of the generic
                                // network-error display.
                                if (((RequestError) e).getErrCode() == 20001) {
                                    orderInvalid("订单已被其他司机抢走");
                                    return;
                                }
                            }
                            showNetworkError(e, R.string.network_error, mView, mUserRepository);
                        }));
        // The tick is posted before the request answers; the remove at the start of each tick
        // merges any duplicate post into one timer.
        mHandler.postDelayed(mTimerRun, 1000);
    }

    @Override
    public void grabOrder() {
        // Guards against a second request while one is pending.
        if (mIsGrabing) {
            return;
        }
        // The flag is set before the request so that repeated taps return early.
        mIsGrabing = true;
        mSubscriptions.add(mOrderRepository.reqGrab(mOrderUuid)
                .map(OrderVO::createFrom)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(vo -> {
                    SpeechUtil.speech(mView.getContext(), R.string.speech_order_grab_success);
                    mView.grabSuccess(mOrderUuid);
                    // On success, socket events for this order are posted; the second event is
                    // posted only when subStatus is 210.
                    EventBus.getDefault().post(new SocketEvent(108, 2, "DDPD", mOrderUuid));
                    if (vo.subStatus == 210) {
                        EventBus.getDefault().post(new SocketEvent(108, 1, "SJCF", mOrderUuid));
                    }
                }, e -> {
                    if (e instanceof RequestError) {
                        RequestError requestError = ((RequestError) e);
                        // Codes 1001–1003 and 1100 report the order as invalid and 1004 as a
                        // conflict. These paths leave mIsGrabing set, so no new grab starts before
                        // grabFail's countdown closes the popup.
                        switch (requestError.getErrCode()) {
                            case 1001:
                            case 1002:
                            case 1003:
                            case 1100:
                                grabFail("订单失效", requestError.getMessage());
                                return;
                            case 1004:
                                grabFail("订单冲突", requestError.getMessage());
                                return;
                        }
                    }
                    // Any other error clears the flag so the driver can retry within the grab
                    // window.
                    mIsGrabing = false;
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                }));
    }

    @Override
    public int driverType() {
        return mUserRepository.getDriverType();
    }

    @Override
    public void ignoringOrder() {
        // Posts event type 4000 for this order before asking the repository to record the ignore.
        EventBus.getDefault().post(new OrderEvent(4000, mOrderUuid));
        mOrderRepository.ignoringOrder(mOrderUuid);
    }

    @Override
    public void onDestory() {
        // Without this, the Handler keeps posting ticks that drive a closed view.
        mHandler.removeCallbacks(mTimerRun);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 2001:
                // 推单播报
                SpeechUtil.stop(mView.getContext());
                if (event.obj1 == null) {
                    return;
                }
                SocketPushContent content = (SocketPushContent) event.obj1;
                // A new push replaces the order and resets the grab flag and the buffer phase;
                // orderDetail then reloads the order and restarts the tick.
                mOrderUuid = content.orderUuid;
                mIsGrabing = false;
                mTime = BUFFER_TIME;
                mBufferStatus = 0;
                mView.setAssign();
                orderDetail();
                break;
            case 1013:
            case 2002:
            case 3004:
            case 3006:
                if (event.obj1 == null) {
                    return;
                }
                SocketPushContent cancelEvent = (SocketPushContent) event.obj1;
                // Cancellation pushes for other orders are ignored.
                if (!mOrderUuid.equals(cancelEvent.data.orderUuid)) {
                    return;
                }
                orderInvalid(cancelEvent.data.content);
                break;
        }
    }

    private void grabFail(String toast, String reason) {
        // Same steps as orderInvalid: cancel the tick, speak the reason, reset to a three-second
        // countdown in phase 2, update the view, and restart the tick so the popup closes when the
        // countdown reaches zero.
        mHandler.removeCallbacks(mTimerRun);
        SpeechUtil.speech(mView.getContext(), reason);
        mTime = BUFFER_TIME;
        mBufferStatus = 2;
        mView.grabFail(BUFFER_TIME, toast, reason);
        mHandler.postDelayed(mTimerRun, 1000);
    }

    private void orderInvalid(String reason) {
        mHandler.removeCallbacks(mTimerRun);
        SpeechUtil.speech(mView.getContext(), reason);
        mTime = BUFFER_TIME;
        mBufferStatus = 3;
        mView.orderInvalid(BUFFER_TIME, reason);
        mHandler.postDelayed(mTimerRun, 1000);
    }

    private void reportNewOrder(String content) {
        // Empty content falls back to the default new-order speech resource.
        if (TextUtils.isEmpty(content)) {
            SpeechUtil.speech(mView.getContext(), R.string.speech_order_new);
        } else {
            SpeechUtil.speech(mView.getContext(), content);
        }
    }
}

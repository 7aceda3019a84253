/*
 * Drives the order detail screen: it loads one order by mOrderUuid, keeps the result in mOrderVO
 * and passes it to the view. EventBus order and pay events on the main thread trigger reloads,
 * dialogs and spoken reports. Lifecycle order matters: onCreate registers with the bus and
 * onDestory unregisters, while subscribe and unsubscribe mark the screen as in front and stop the
 * polling Runnable. Starting a trip may first put the driver on duty, then sends a pickup request
 * built from the last map location. Getters for phone, passenger and cost read the cached mOrderVO
 * and fall back when no detail has loaded yet.
 */
package com.solvoza.driver.module.order.detail;

import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.duty.DutyRepository;
import com.solvoza.driver.data.entity.OrderCostEntity;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.event.OrderEvent;
import com.solvoza.driver.event.PayEvent;
import com.solvoza.driver.module.vo.OrderVO;
import com.solvoza.driver.module.vo.PassengerVO;
import com.solvoza.driver.socket.SocketEvent;
import com.solvoza.driver.socket.SocketPushContent;
import com.solvoza.driver.socket.message.UploadLocationMessage;
import com.solvoza.driver.socket.message.base.MessageType;
import com.solvoza.driver.util.SpeechUtil;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 订单详情
 */

public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.Presenter {

    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final OrderDetailContract.View mView;
    private final AMapManager mAMapManager;
    private final DutyRepository mDutyRepository;

    /**
     * Empty until setOrderUuid is called; reset by pushed 2004 and 3004 events to the order they
     * name.
     */
    private String mOrderUuid = "";
    /**
     * True between subscribe and unsubscribe; 3007 order events and pay events reload only while
     * it is set.
     */
    private boolean mIsFront;
    /**
     * Lets each spoken report play at most once per foreground period; unsubscribe sets it back to
     * true.
     */
    private boolean isOnce = true;

    /**
     * Last successfully loaded detail, or null before the first load returns.
     */
    private OrderVO mOrderVO;

    /**
     * Polling period in milliseconds for mTraceRun: 60000 ms is one reload a minute.
     */
    private static final int INTERVAL = 60000;


    @Inject
    OrderDetailPresenter(OrderDetailContract.View view,
                         OrderRepository orderRepository,
                         UserRepository userRepository,
                         AMapManager aMapManager,
                         DutyRepository dutyRepository) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mAMapManager = aMapManager;
        mDutyRepository = dutyRepository;
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        mOrderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return mOrderUuid;
    }

    @Override
    public void setOrderRefresh() {
        // Clears the inherited flag so the next subscribe calls reqOrderDetail(true) and shows
        // loading.
        mFirstSubscribe = false;
    }

    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mIsFront = true;
        // The loading view is shown only when mFirstSubscribe is false.
        reqOrderDetail(!mFirstSubscribe);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        mIsFront = false;
        isOnce = true;
        // Drops any pending poll, so leaving the screen stops the minute-by-minute reload started
        // by checkPaystatus.
        if (mTraceRun != null) {
            mHandler.removeCallbacks(mTraceRun);
        }
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            //订单详情使用
            case 1:
                // 订单金额
                if (event.obj1 == null || event.obj2 == null) {
                    return;
                }
                String orderUuid = (String) event.obj1;
                double totalFare = (double) event.obj2;
                // Fare updates for other orders are ignored.
                if (!orderUuid.equals(mOrderUuid)) {
                    return;
                }
                //  更新订单总额
                mView.showTotalFare(totalFare);
                if (mOrderVO != null) {
                    // The cached detail is patched so getOrderCostEntity returns the new total
                    // without a reload.
                    mOrderVO.totalFare = totalFare;
                }
                setOrderRefresh();
                break;
            case 3007:
                if (mIsFront) {
                    reqOrderDetail(true);
                }
                break;
            case 2003:
                if (event.obj1 == null) {
                    return;
                }
                SocketPushContent unionContent = (SocketPushContent) event.obj1;
                // Reads the id from the nested data object; pushes for another order are ignored.
                if (!unionContent.data.orderUuid.equals(mOrderUuid)) {
                    return;
                }
                reqOrderDetail(true);
                mView.closeDialog();
                break;
            case 2002:
                if (event.obj1 == null) {
                    return;
                }
                SocketPushContent mContent = (SocketPushContent) event.obj1;
                if (!mContent.data.orderUuid.equals(mOrderUuid)) {
                    return;
                }
                reqOrderDetail(true);
                if (isOnce) {
                    SpeechUtil.speech(((Fragment) mView).getContext(), mContent.data.report);
                    isOnce = false;
                }
                break;

            case 2004:
                if (event.obj1 == null) {
                    return;
                }
                SocketPushContent content = (SocketPushContent) event.obj1;
                // The 2004 and 3004 cases do not filter by the current order: a non-empty pushed
                // id replaces mOrderUuid before its dialog is shown, so later requests use that
                // id.
                if (!TextUtils.isEmpty(content.orderUuid)) {
                    setOrderUuid(content.orderUuid);
                    mView.showReassignDialog(content);
                }
                if (isOnce) {
                    SpeechUtil.speech(((Fragment) mView).getContext(), content.data.report);
                    isOnce = false;
                }
                break;
            case 3004:
                if (event.obj1 == null) {
                    return;
                }
                SocketPushContent remote = (SocketPushContent) event.obj1;
                if (!TextUtils.isEmpty(remote.orderUuid)) {
                    setOrderUuid(remote.orderUuid);
                    mView.showCancelDialog(remote);
                }
                if (isOnce) {
                    SpeechUtil.speech(((Fragment) mView).getContext(), remote.data.report);
                    isOnce = false;
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (event.type == 1 && mIsFront) {
            reqOrderDetail(true);
        }
    }

    @Override
    public void reqOrderDetail(boolean showLoading) {
        // Maps the raw response to an OrderVO, then stores it before calling the view, so getters
        // used by the view already see the new detail.
        Subscription s = mOrderRepository
                .reqOrderDetail(mOrderUuid, showLoading)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(orderVO -> {
                    this.mOrderVO = orderVO;
                    // The range is inclusive on both ends: subStatus 210, 300 and 400 post the
                    // socket event, while 209 and 401 do not.
                    if (isOnGoing(orderVO.subStatus)) {
                        EventBus.getDefault().post(new SocketEvent(106, 1, mOrderUuid));
                    }
                    mView.setOrderInfo(orderVO);
                }, e -> {
                    if (e instanceof RequestError) {
                        RequestError error = (RequestError) e;
                        // Error code 20001 shows the reassigned dialog with the server message;
                        // every other failure goes to the common network error handling.
                        if (error.getErrCode() == 20001) {
                            mView.showReassignedDialog(e.getMessage());
                        } else {
                            showNetworkError(e, R.string.network_error, mView, mUserRepository);
                        }
                    } else {
                        showNetworkError(e, R.string.network_error, mView, mUserRepository);
                    }
                });
        // Tracked in the inherited subscription set with every other request here.
        mSubscriptions.add(s);
    }

    @Override
    public void reqOrderBegin() {
        // The location is read once, so the on-duty request and the pickup request carry the same
        // point.
        LatLng lastLatLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        //已上班则直接出发，否则先上班再出发
        if (mDutyRepository.isWork() != null && mDutyRepository.isWork()) {
            orderBegin(lastLatLng);
        } else {
            String locStr = uploadText(3, lastLatLng, "SJSB");
            Subscription s = mDutyRepository.reqOnDuty(lastLatLng.longitude,
                    lastLatLng.latitude, locStr)
                    .compose(RxUtil.applySchedulers())
                    .doOnNext(r -> EventBus.getDefault().post(new SocketEvent(108, 3, "SJSB")))
                    .subscribe(r -> {
                        // The pickup request starts only after the on-duty request succeeds; on
                        // failure only the network error is shown.
                        orderBegin(lastLatLng);
                    }, e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
            mSubscriptions.add(s);
        }
    }

    private void orderBegin(LatLng lastLatLng) {
        String locInfo = uploadText(1, lastLatLng, "SJCF");
        Subscription s = mOrderRepository
                .reqPickUpPas(mOrderUuid, locInfo)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .doOnNext(r -> {
                    // Reads origin address and phone tail from mOrderVO, so a detail must have
                    // loaded before this request succeeds.
                    SpeechUtil.speech(((Fragment) mView).getContext(),
                            "前往" + mOrderVO.originAddress + "去接" + mOrderVO.getPhoneTail() + "的乘客");
                })
                .subscribe(r -> {
                    mView.orderBeginSuccess(mOrderUuid);
                }, e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
        mSubscriptions.add(s);
    }

    /**
     * 生成位置上报报文
     */
    private String uploadText(int bizStatus, LatLng latLng, String positionType) {
        AMapLocation aMapLocation = mAMapManager.getLastLocation();
        UploadLocationMessage msg = new UploadLocationMessage();
        msg.setAppid(((Fragment) mView).getString(R.string.yueyue_appkey));
        msg.setBizStatus(bizStatus);
        msg.setDriverType(mUserRepository.getDriverType());
        msg.setOrderUuid(mOrderUuid);
        msg.setAreaCode(aMapLocation.getAdCode());
        msg.setLat(latLng.latitude); // 纠偏过的，高德给的
        msg.setLng(latLng.longitude);
        msg.setPositionType(positionType);
        // Distance is always sent as zero from here.
        msg.setDistance(0);
        msg.setAngle(aMapLocation.getBearing());
        msg.setSpeed(aMapLocation.getSpeed());
        msg.setElevation(aMapLocation.getAltitude());
        msg.setAccuracy(aMapLocation.getAccuracy());
        msg.setCarLevelType(mUserRepository.getCarLevelType());
        msg.setClientUuid(mUserRepository.getLocalDriverUuid());
        msg.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The current time in milliseconds, turned into a string, serves as the report id.
        msg.setLocationUuid(System.currentTimeMillis() + "");
        msg.setType(MessageType.UPLOAD_LOCATION);

        return JSON.toJSONString(msg);
    }

    @Override
    public String getPassengerPhone() {
        if (mOrderVO == null) {
            return "";
        }
        // The actual passenger's mobile wins when non-empty; otherwise the order's passenger phone
        // is returned.
        if (!TextUtils.isEmpty(mOrderVO.actualPasMob)) {
            return mOrderVO.getActualPasMob();
        } else {
            return mOrderVO.getPassengerPhone();
        }
    }

    @Override
    public PassengerVO getPassengerVO() {
        if (mOrderVO == null) {
            return null;
        }
        if (!TextUtils.isEmpty(mOrderVO.actualPasMob)) {
            // Writes the actual mobile into the cached passenger object, so it stays there for
            // later reads too.
            mOrderVO.passenger.mobile = mOrderVO.actualPasMob;
        }
        return mOrderVO.passenger;
    }

    @Override
    public void rushFare() {
        Subscription s = mOrderRepository
                .rushFare(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(r -> {
                    mView.toast(R.string.order_rush);
                }, e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
        mSubscriptions.add(s);
    }

    @Override
    public OrderCostEntity getOrderCostEntity() {
        if (mOrderVO == null) {
            // With no detail loaded, an empty cost entity is returned instead of null.
            return new OrderCostEntity();
        }
        return new OrderCostEntity(mOrderVO.orderCostItemBean, mOrderVO.totalFare);
    }

    @Override
    public int driverType() {
        return mUserRepository.getDriverType();
    }

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * presenter.
     */
    private Handler mHandler = new Handler();

    @Override
    public void checkPaystatus() {
        // Runs the first poll at once; the Runnable then schedules the rest.
        mHandler.post(mTraceRun);
    }

    private Runnable mTraceRun = new Runnable() {
        @Override
        public void run() {
            // Removing pending posts first keeps a single loop: if checkPaystatus is called twice,
            // the first run drops the second queued copy before it posts itself again.
            mHandler.removeCallbacks(mTraceRun);
            //每隔INTERVAL重新请求一次订单详情
            reqOrderDetail(true);
            mHandler.postDelayed(mTraceRun, INTERVAL);
        }
    };

    private boolean isOnGoing(int status) {
        return 210 <= status && status <= 400;
    }
}

/*
 * Drives the duty screen. It asks DutyRepository for the duty status and to start or end duty, and
 * it posts SocketEvents on the EventBus so the socket side reports each change. Going on duty
 * first posts a location report and shows the connecting state. It then completes through onDuty,
 * either on an UPLOAD_SUCCESS network event or after a four-second timer. Pushed orders open a
 * popup at once when no order is being handled; otherwise they are queued in mOrderList, which
 * subscribe drains one entry at a time after a two-second delay. onCreate registers for bus events
 * and onDestory unregisters.
 */
package com.solvoza.driver.module.main.duty;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.duty.DutyRepository;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.event.NetworkEvent;
import com.solvoza.driver.event.OrderEvent;
import com.solvoza.driver.socket.SocketData;
import com.solvoza.driver.socket.SocketEvent;
import com.solvoza.driver.socket.SocketPushContent;
import com.solvoza.driver.socket.message.UploadLocationMessage;
import com.solvoza.driver.socket.message.base.MessageType;
import com.solvoza.driver.util.ScreenUtil;
import com.solvoza.driver.util.SpeechUtil;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class DutyPresenter extends BasePresenter implements DutyContract.Presenter {

    private DutyContract.View mView;

    private DutyRepository mDutyRepository;
    private OrderRepository mOrderRepository;
    private UserRepository mUserRepository;
    private final AMapManager mAMapManager;

    /**
     * Location taken from the map manager's last fix when going on or off duty; its coordinates
     * are passed to the repository as longitude, then latitude.
     */
    private LatLng mLatLng;
    /**
     * The four-second on-duty fallback timer; UPLOAD_SUCCESS or onDestory cancels it.
     */
    private Subscription mSubscribe;
    /**
     * The two-second queue-drain timer; subscribe starts it and unsubscribe cancels it.
     */
    private Subscription mTimer;

    /**
     * 是否存在前台
     */
    private boolean isFront = false;
    /**
     * 是否没有正在处理的订单
     */
    private boolean isNoOrder = true;
    /**
     * 订单是否反馈完成
     */
    private boolean isComplete = true;
    /**
     * 是否出车
     */
    private boolean isOnDuty = true;

    /**
     * 推单集合
     */
    private List<SocketData> mOrderList = new ArrayList<>();

    @Inject
    public DutyPresenter(DutyContract.View view,
                         DutyRepository dutyRepository,
                         OrderRepository orderRepository,
                         UserRepository userRepository,
                         AMapManager aMapManager) {
        mView = view;
        mDutyRepository = dutyRepository;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mAMapManager = aMapManager;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        isFront = true;
        if (isComplete) {
            mTimer = Observable.timer(2, TimeUnit.SECONDS).compose(RxUtil.applySchedulers())
                    .subscribe(aLong -> {
                        // Each subscribe opens at most one queued order. With two queued, the
                        // first resume shows the newer one and the other waits for the next
                        // subscribe.
                        if (!mOrderList.isEmpty()) {
                            mView.openOrderPopup(mOrderList.get(0).orderUuid,false);
                            mOrderList.remove(0);
                        } else
                            isNoOrder = true;
                    }, KLog::e);
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        isFront = false;
        if (mTimer != null && !mTimer.isUnsubscribed()) {
            mTimer.unsubscribe();
        }
    }

    @Override
    public void reqDutyStatus() {
        // Only the status "2" counts as on duty; any other value, including null, leads to the off
        // branch. SocketEvent 105 carries the resulting duty flag.
        mSubscriptions.add(mDutyRepository.reqDutyStatus(true)    // status "2" 表示出车(工作)
                .compose(RxUtil.applySchedulers())
                .subscribe(status -> {
                    if ("2".equals(status)) {
                        isOnDuty = true;
                        mView.showOnDuty();
                        EventBus.getDefault().post(new SocketEvent(105, true));
                    } else {
                        isOnDuty = false;
                        mView.showOffDuty();
                        EventBus.getDefault().post(new SocketEvent(105, false));
                    }
                }, KLog::e));
    }

    @Override
    public void reqOnduty() {
        SpeechUtil.speech(mView.getContext(), "开始接单");
        // doOnSubscribe runs at once: it posts a location report with bizStatus 3 and shows
        // connecting. If no UPLOAD_SUCCESS cancels this timer first, onDuty runs when the four
        // seconds are up; a timer error reverts to off duty with a toast.
        mSubscribe = Observable.timer(4, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    KLog.e("------------bbbbb---------");
                    EventBus.getDefault().post(new SocketEvent(108, 3, "SJSB"));
                    mView.showDuty();
                }).subscribe(aLong -> onDuty()
                        , e -> {
                            mView.showOffDuty();
                            toast("出车失败，请稍后再试");
                        });
    }

    private void onDuty() {
        KLog.e("------------aaaaa---------");
        // The assignment inside the argument stores the location in mLatLng before uploadText
        // serializes it, so the note and the request carry the same coordinates.
        String note = uploadText(3, mLatLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude()), "SJSB");  //报班参数
        mSubscriptions.add(mDutyRepository.reqOnDuty(mLatLng.longitude, mLatLng.latitude, note)
                .compose(RxUtil.applySchedulers())
                .subscribe(result -> {
                    isOnDuty = true;
                    mView.showOnDuty();
                    SpeechUtil.speech(mView.getContext(), "开始接单");
                },
                        e -> {
                            showNetworkError(e, R.string.network_error, mView, mUserRepository);
                            mView.showOffDuty();
                        }));
    }

    @Override
    public void reqOffduty() {
        // Stops any announcement in progress so the off-duty prompt plays at once.
        SpeechUtil.stop(mView.getContext());
        SpeechUtil.speech(mView.getContext(), "停止接单");

        String note = uploadText(4, mLatLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude()), "SJXB");
        mSubscriptions.add(mDutyRepository.reqOffDuty(mLatLng.longitude, mLatLng.latitude, note)
                .compose(RxUtil.applySchedulers())
                .doOnNext(result -> EventBus.getDefault().post(new SocketEvent(108, 4, "SJXB")))
                .subscribe(result -> {
                    isOnDuty = false;
                    mView.showOffDuty();
                    SpeechUtil.speech(mView.getContext(), "停止接单");
                },
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    /**
     * Builds the JSON note for duty changes with fastjson. The driver uuid fills both the client
     * and driver uuid, distance is fixed at 0, and locationUuid is the current time in
     * milliseconds as text.
     */
    private String uploadText(int bizStatus, LatLng latLng, String positionType) {
        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();
        uploadLocationMessage.setAppid(mView.getContext().getString(R.string.yueyue_appkey));
        uploadLocationMessage.setBizStatus(bizStatus);
        uploadLocationMessage.setAreaCode(mAMapManager.getLastLocation().getAdCode());
        uploadLocationMessage.setDriverType(mUserRepository.getDriverType());
        uploadLocationMessage.setLat(latLng.latitude);
        uploadLocationMessage.setLng(latLng.longitude);
        uploadLocationMessage.setPositionType(positionType);
        uploadLocationMessage.setDistance(0.0);
        uploadLocationMessage.setCarLevelType(mUserRepository.getCarLevelType());
        uploadLocationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setLocationUuid(System.currentTimeMillis() + "");
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);
        String jsonString = JSON.toJSONString(uploadLocationMessage);
        return jsonString;
    }

    @Override
    public void reqOrderDetail(String orderUuid,boolean isPush) {
        // Drops the request when isMatchCondition is false; isNoOrder is cleared next, so pushes
        // that arrive during the lookup are queued instead of fetched.
        if (!isMatchCondition()) return;
        isNoOrder = false;

        mSubscriptions.add(mDutyRepository.reqDutyStatus(false)    // status "2" 表示出车(工作)
                .compose(RxUtil.applySchedulers())
                .flatMap(status -> {
                    // The duty status is checked again first, so an order detail is fetched only
                    // while the driver is working.
                    if ("2".equals(status)) {       // 出车位工作才查询订单详情
                        return mOrderRepository.reqOrderDetail(orderUuid, true)
                                .compose(RxUtil.applySchedulers());
                    } else {
                        // The empty stream completes without a popup, and isNoOrder is reset.
                        isNoOrder = true;
                        return Observable.empty();
                    }
                })
                .subscribe(entity -> {
                    mView.openOrderPopup(entity.uuid,isPush);
                }, e -> {
                    isNoOrder = true;
                    KLog.e(e);
                }));
    }

    /**
     * 是否符合请求条件
     *
     * @return true  前台 或 处于后台请求
     * false 后台请求
     */
    private boolean isMatchCondition() {
        // False only when the presenter is not in front and ScreenUtil also reports that the app
        // is not in the background.
        return isFront || ScreenUtil.isBackground(mView.getContext());
    }

    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
        // Cancels only the on-duty fallback timer here; the drain timer is handled in unsubscribe.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 2:
                if (event.obj1 == null) return;
                // Type 2 updates isComplete from its boolean payload, which gates both new pushes
                // and the drain timer.
                isComplete = (boolean) event.obj1;
                break;
            case 2000:
                if (event.obj1 == null) return;
                if (!isComplete) return;
                if (!isOnDuty) return;
                // A new push counts only when the previous order's feedback is complete and the
                // driver is on duty.
                SocketPushContent pushContent = (SocketPushContent) event.obj1;
                // 被忽略的订单让过滤抛错，不再走完成回调
                mOrderRepository.ignoreList()
                        .filter(orderUuids -> {
                            for (String ignore : orderUuids) {
                                if (ignore.equals(pushContent.orderUuid)) {
                                    return null;
                                }
                            }
                            return true;
                        })
                        .compose(RxUtil.applySchedulers())
                        .subscribe(KLog::e, KLog::e, () -> {
                            if (isNoOrder) {
                                reqOrderDetail(pushContent.orderUuid,false);
                            } else {
                                mOrderList.add(0, pushContent.data);
                            }
                        });
                break;
            case 2001:
            case 2005:
                if (event.obj1 == null) return;
                SocketPushContent content = (SocketPushContent) event.obj1;
                // Types 2001 and 2005 fetch the detail with isPush true and skip the isComplete
                // and isOnDuty checks, then post two socket reports carrying the order uuid.
                reqOrderDetail(content.orderUuid,true);
                EventBus.getDefault().post(new SocketEvent(108, 2, "DDPD", content.orderUuid));
                EventBus.getDefault().post(new SocketEvent(108, 1, "SJCF", content.orderUuid));
                break;
            case 1013:
            case 2002:
            case 3004:
            case 3006:
                if (event.obj1 == null) return;
                if (!isOnDuty) return;
                SocketPushContent socketPushContent = (SocketPushContent) event.obj1;
                // Removes every matching entry. The i-- after each removal re-checks the element
                // that shifted into that slot; for example, removing A from [A, A, B] gives [A, B]
                // at i = 0, then [B].
                for (int i = 0; i < mOrderList.size(); i++) {
                    if (socketPushContent.orderUuid.equals(mOrderList.get(i).orderUuid)) {
                        mOrderList.remove(i);
                        i--;
                    }
                }
                break;
            case 4000:
                if (event.obj1 == null) return;
                if (!isOnDuty) return;
                // Same removal as above, but this event's payload is the order uuid string itself
                // rather than a SocketPushContent.
                String orderUuid = (String) event.obj1;
                for (int i = 0; i < mOrderList.size(); i++) {
                    if (orderUuid.equals(mOrderList.get(i).orderUuid)) {
                        mOrderList.remove(i);
                        i--;
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        switch (event.type) {
            case NetworkEvent.CONNECT:
                mView.showNetwork(true);
                break;
            case NetworkEvent.DISCONNECT:
                mView.showNetwork(false);
                break;
            case NetworkEvent.LOCATION_SUCCESS:
                mView.showLocation(true);
                break;
            case NetworkEvent.LOCATION_FAILED:
                mView.showLocation(false);
                break;
            case NetworkEvent.SOCKET_SUCCESS:
                mView.showSocket(true);
                break;
            case NetworkEvent.SOCKET_FAILED:
                mView.showSocket(false);
                break;
            case NetworkEvent.UPLOAD_SUCCESS:
                // Cancels the four-second fallback if it is still pending, then calls onDuty
                // directly.
                if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                    mSubscribe.unsubscribe();
                }
                onDuty();
                break;
        }
    }
}

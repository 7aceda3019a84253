/*
 * Runs the screen for an order in progress: it loads the order details, moves the order through
 * its sub-statuses when the driver presses the button, and measures trip mileage while the
 * passenger is aboard. Location fixes arrive as EventBus map events, are filtered, and in
 * sub-status 300 are added to a trace list. A Handler loop runs calculateMileage every INTERVAL
 * milliseconds, sending that list to LBSTraceClient and turning the corrected distance into a
 * total that is saved per order and posted as a SocketEvent. That total is the mileage saved for
 * this order, plus a straight-line estimate of distance covered while the app was not running,
 * plus the mileage of the current session. onCreate reads saved mileage by mOrderUuid, so
 * setOrderUuid must run before it; onDestory stops the loop and unregisters from EventBus.
 */
package com.solvoza.driver.module.order.ongoing;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.entity.LatLngPoint;
import com.solvoza.driver.data.entity.Mileage;
import com.solvoza.driver.data.entity.UploadOrderEntity;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.event.MapEvent;
import com.solvoza.driver.event.NetworkEvent;
import com.solvoza.driver.event.OrderEvent;
import com.solvoza.driver.module.vo.AddressVO;
import com.solvoza.driver.module.vo.OrderVO;
import com.solvoza.driver.socket.SocketEvent;
import com.solvoza.driver.socket.SocketPushContent;
import com.solvoza.driver.socket.message.UploadLocationMessage;
import com.solvoza.driver.socket.message.base.MessageType;
import com.solvoza.driver.util.SpeechUtil;
import com.cynemex.network.RequestError;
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

public class OrderOngoingPresenter extends BasePresenter implements OrderOngoingContract.Presenter {

    /**
     * Delay in milliseconds between mileage recalculations, passed to Handler.postDelayed.
     */
    private static final int INTERVAL = 5000;
    private final OrderOngoingContract.View mView;
    private final AMapManager mAMapManager;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;

    private LBSTraceClient mTraceClient;
    /**
     * Points recorded only while the sub-status is 300. Each calculation sends the whole list, so
     * the returned distance covers every point recorded in this session.
     */
    private List<TraceLocation> mCarryPassengersTraceList = new ArrayList<>();

    private String mOrderUuid;
    private OrderVO mVO;

    /**
     * Kilometres saved for this order by an earlier session, restored in onCreate.
     */
    private double mRecordMileage;
    /**
     * Straight-line kilometres between the point saved with the earlier mileage and the last known
     * location when onCreate runs.
     */
    private double mKilledMileage;
    /**
     * Corrected kilometres of the current session, already reduced by mErrorMileage.
     */
    private double mCurrentMileage;
    /**
     * Offset in kilometres subtracted from later trace distances once a jump has been damped in
     * calculateMileage.
     */
    private double mErrorMileage;

    private boolean isSave = false;
    private Handler mHandler = new Handler();
    private Subscription mGetWaitSub;
    /**
     * Local count of waiting seconds; it rises by one per tick and is replaced by the server's
     * wait time whenever a wait-fare reply arrives.
     */
    private int mWaitTime = 0;

    /**
     * True while LBSTraceClient reports it is still processing. If it is still true at the next
     * tick, the client is destroyed and created again before the next query.
     */
    private boolean isTraceProcessing = false;

    /**
     * Lets only the first push of types 2004, 2002 or 3004 for this order be read aloud during the
     * presenter's lifetime.
     */
    private boolean isOnce = true;

    /**
     * Location captured when the driver confirms arrival; it is used both for reverse geocoding
     * and as the destination coordinates.
     */
    private LatLng mCurrentLatLng;

    /**
     * Last accepted fix, the reference point for the 10-metre filter in dealwithAMapLocation.
     */
    private LatLng mLastLatLng;
    /**
     * Latest socket payload. It stays null until saved mileage is restored or a fix is recorded in
     * sub-status 300, and it is posted as it is.
     */
    private UploadOrderEntity mUploadOrderEntity;

    private Runnable mTraceRun = new Runnable() {
        @Override
        public void run() {
            // Dropping any queued run first leaves at most one pending callback, so the loop
            // cannot run twice as often.
            mHandler.removeCallbacks(mTraceRun);
            calculateMileage();
            // Reschedules itself; the loop continues until onDestory removes the callback.
            mHandler.postDelayed(mTraceRun, INTERVAL);
        }
    };
    private boolean isFront;

    @Inject
    public OrderOngoingPresenter(OrderOngoingContract.View view, AMapManager AMapManager
            , OrderRepository orderRepository, UserRepository userRepository) {
        mView = view;
        mAMapManager = AMapManager;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
    }

    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);

        try {
            mTraceClient = LBSTraceClient.getInstance(mView.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts the mileage loop; the first calculation runs INTERVAL milliseconds from now.
        mHandler.postDelayed(mTraceRun, INTERVAL);
        Mileage mileage = mUserRepository.getMileage(mOrderUuid);
        // A stored record means an earlier session of this order saved mileage, so the trip is
        // resumed rather than started.
        if (mileage != null) {

            LatLng currentPoint = new LatLng(mAMapManager.getLastLocation().getLatitude(),
                    mAMapManager.getLastLocation().getLongitude());
            mRecordMileage = mileage.getMileage();
            // Example: with 8.2 km saved and the saved point 1.5 km from the current fix,
            // mKilledMileage is 1.5 and the restored payload carries 9.7 km.
            float distance = AMapUtils.calculateLineDistance(currentPoint,
                    new LatLng(mileage.getLatLngPoint().getLat(), mileage.getLatLngPoint().getLng()));
            mKilledMileage = distance / 1000.0;

            mUploadOrderEntity = new UploadOrderEntity();
            mUploadOrderEntity.mileage = mRecordMileage + mKilledMileage;
            mUploadOrderEntity.currentPoint = currentPoint;
            mUploadOrderEntity.uploadTime = mAMapManager.getLastLocation().getTime();
            mUploadOrderEntity.accuracy = mAMapManager.getLastLocation().getAccuracy();
            // Sends the restored total to the socket at once, instead of waiting for the first
            // trace result.
            EventBus.getDefault().post(new SocketEvent(102, mUploadOrderEntity));
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        isFront = true;
        // The loading view is requested only when this is not the first subscription, as given by
        // the inverse of mFirstSubscribe.
        reqOrderDetail(!mFirstSubscribe);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        isFront = false;
    }

    @Override
    public void onDestory() {
        mHandler.removeCallbacks(mTraceRun);
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new SocketEvent(103));
    }

    private void calculateMileage() {
        // A query still running from the previous tick is abandoned by recreating the client.
        if (isTraceProcessing) {
            mTraceClient.destroy();
            try {
                mTraceClient = LBSTraceClient.getInstance(mView.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // At least three points are needed; with zero, one or two recorded points this tick does
        // nothing.
        if (mTraceClient != null && mCarryPassengersTraceList.size() > 2) {
            mTraceClient.stopTrace();
            mTraceClient.queryProcessedTrace(0, mCarryPassengersTraceList, 1, new TraceListener() {
                @Override
                public void onRequestFailed(int i, String s) {
                    isTraceProcessing = false;
                }

                @Override
                public void onTraceProcessing(int i, int i1, List<LatLng> list) {
                    isTraceProcessing = true;
                }

                @Override
                public void onFinished(int i, List<LatLng> list, int distance, int i2) {
                    isTraceProcessing = false;

                    double currentMileage;
                    // The first result seeds the session mileage directly. A zero result leaves it
                    // at zero, so the next result seeds it again.
                    if (mCurrentMileage == 0) {
                        mCurrentMileage = distance / 1000.0;
                    } else {
                        currentMileage = distance / 1000.0;
                        // Only increases beyond the expected value are applied; a smaller or equal
                        // distance keeps the previous value, so the session mileage never goes
                        // down here.
                        if (currentMileage > mCurrentMileage + mErrorMileage) {
                            // A jump of more than 0.25 km is cut to a 0.15 km step. Example:
                            // current 5.0, error 0, trace 6.0 gives error 0.85 and current 5.15; a
                            // later trace of 6.1 exceeds 6.0 by 0.1 and gives current 5.25.
                            if (currentMileage - mCurrentMileage - mErrorMileage > 0.25) {
                                mErrorMileage = currentMileage - mCurrentMileage - 0.15;
                            }
                            mCurrentMileage = currentMileage - mErrorMileage;
                        }
                    }

                    double total = mRecordMileage + mKilledMileage + mCurrentMileage;
                    Mileage mileage = new Mileage();
                    mileage.setOrderUuid(mOrderUuid);
                    mileage.setMileage(total);

                    // Saves the repository's latest position with the total; after a restart,
                    // onCreate measures the lost distance from this point.
                    mileage.setLatLngPoint(new LatLngPoint(mUserRepository.getLatLng().latitude
                            , mUserRepository.getLatLng().longitude));
                    mUserRepository.saveMileage(mileage);

                    if (mUploadOrderEntity != null) {
                        mUploadOrderEntity.mileage = total;
                    }
                    // Posted on every finished query, so the socket receives the total at most
                    // once per INTERVAL.
                    EventBus.getDefault().post(new SocketEvent(102, mUploadOrderEntity));
                    KLog.i("已行驶总里程：" + total + "\n" +
                            "上一次退出APP时的已行驶里程：" + mRecordMileage + "\n" +
                            "APP退出后中间丢失的里程：" + mKilledMileage + "\n" +
                            "当前行驶的里程：" + mCurrentMileage);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent networkEvent) {
        int type = networkEvent.type;
        // Network event type 2 clears the session and error mileage; the next finished query then
        // reseeds the session mileage from the full trace distance.
        if (type == 2) {
            mCurrentMileage = 0;
            mErrorMileage = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent oe) {
        int type = oe.type;
        Object obj;
        SocketPushContent spc;
        // Every case first returns when the event does not belong to the order shown.
        switch (type) {
            case 5:
                if (oe.obj1 == null || oe.obj2 == null) {
                    return;
                }
                String orderUuid = (String) oe.obj1;
                if (!orderUuid.equals(mOrderUuid)) {
                    return;
                }
                // obj2 is unboxed to a double, so it must be a Double.
                double price = (double) oe.obj2;
                mView.setTotalPrice(price);
                break;
            case 2004:
                obj = oe.obj1;
                if (obj == null) {
                    return;
                }
                spc = (SocketPushContent) obj;
                if (!spc.data.orderUuid.equals(mOrderUuid)) {
                    return;
                }
                // A non-empty orderUuid on the push itself replaces the presenter's order uuid
                // before the reassign dialog is shown.
                if (!TextUtils.isEmpty(spc.orderUuid)) {
                    setOrderUuid(spc.orderUuid);
                    mView.showReassignDialog(spc);
                }
                if (isOnce) {
                    SpeechUtil.speech(mView.getContext(), spc.data.report);
                    isOnce = false;
                }
                break;
            case 2002:
                obj = oe.obj1;
                if (obj == null) {
                    return;
                }
                spc = (SocketPushContent) obj;
                if (!spc.data.orderUuid.equals(mOrderUuid)) {
                    return;
                }
                // The detail refresh happens only while the screen is between subscribe and
                // unsubscribe.
                if (isFront) {
                    reqOrderDetail(true);
                }
                if (isOnce) {
                    SpeechUtil.speech(mView.getContext(), spc.data.report);
                    isOnce = false;
                }
                break;
            case 3004:
                obj = oe.obj1;
                if (obj == null) {
                    return;
                }
                spc = (SocketPushContent) obj;
                if (!spc.data.orderUuid.equals(mOrderUuid)) {
                    return;
                }
                // Switches to the pushed order uuid and reloads its details with the loading view
                // shown.
                if (!TextUtils.isEmpty(spc.orderUuid)) {
                    setOrderUuid(spc.orderUuid);
                    reqOrderDetail(true);
                }
                if (isOnce) {
                    SpeechUtil.speech(mView.getContext(), spc.data.report);
                    isOnce = false;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent mapEvent) {
        int type = mapEvent.type;
        Object obj1;
        switch (type) {
            case 205:
                obj1 = mapEvent.obj1;
                if (obj1 == null) {
                    return;
                }
                dealwithAMapLocation((AMapLocation) obj1);
                break;
            case 203:
                obj1 = mapEvent.obj1;
                if (obj1 == null) {
                    return;
                }
                dealwithAMapNaviLocation((AMapNaviLocation) obj1);
                break;
            case 202:
                obj1 = mapEvent.obj1;
                if (obj1 == null) {
                    return;
                }
                NaviInfo naviInfo = (NaviInfo) obj1;
                // Passes the remaining route distance and time from the navigation info straight
                // to the view; event 201 clears the same display with nulls.
                mView.setNaviInfoDisplay(naviInfo.getPathRetainDistance(), naviInfo.getPathRetainTime());
                break;
            case 204:
                obj1 = mapEvent.obj1;
                if (obj1 == null) {
                    return;
                }
                AddressVO vo = (AddressVO) obj1;
                mView.changeAddress(vo);
                break;
            case 201:
                mView.setNaviInfoDisplay(null, null);
                break;
        }
    }

    @Override
    public void setIsDepart(boolean isDepart) {
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        mOrderUuid = orderUuid;
    }

    @Override
    public String getPassengerPhone() {
        // Returns an empty string until the order details have loaded, and prefers actualPasMob
        // over the passenger's own phone when it is set.
        if (mVO == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mVO.actualPasMob)) {
            return mVO.getActualPasMob();
        }
        return mVO.getPassengerPhone();
    }

    private void reqOrderDetail(boolean displayLoadingView) {

        // The doOnNext step posts the SocketEvent before the subscriber stores mVO and updates the
        // view.
        mSubscriptions.add(mOrderRepository.reqOrderDetail(mOrderUuid, displayLoadingView)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnNext(vo -> {
                    // Sub-statuses 210 to 500 inclusive count as ongoing and send 106 with 1 and
                    // the order uuid; any other status sends 106 with 3.
                    if (isOnGoing(vo.subStatus)) {
                        EventBus.getDefault().post(new SocketEvent(106, 1, mOrderUuid));
                    } else {
                        EventBus.getDefault().post(new SocketEvent(106, 3));
                    }
                    // Restarts wait-fare polling whenever loaded details show sub-status 220, for
                    // example when the screen is reopened while waiting.
                    if (vo.subStatus == 220) {
                        getWaitFare();
                    }
                }).subscribe(vo -> {
                    this.mVO = vo;
                    mView.setDisplay(vo);
                }, e -> {
                    if (e instanceof RequestError) {
                        RequestError re = (RequestError) e;
                        if (re.getErrCode() == 20001) {
                            //订单已重新分派
                            mView.showReassignedDialog(e.getMessage());
                        } else {
                            // Request errors with any code other than 20001, like all other
                            // errors, get the generic network error message.
                            showNetworkError(e, R.string.network_error, mView, mUserRepository);
                        }
                    } else {
                        showNetworkError(e, R.string.network_error, mView, mUserRepository);
                    }
                })
        );
    }

    private boolean isOnGoing(int subStatus) {
        // Example: 220 and 300 fall in the range, while 600 does not.
        return 210 <= subStatus && subStatus <= 500;
    }

    @Override
    public void switchToNextStatus() {
        // The button maps 210 to arriving at the pickup point, 220 to the passenger boarding and
        // 300 to arriving at the destination; the status check shows a toast that the order state
        // is abnormal.
        if (mVO == null || mVO.subStatus == null) {
            mView.toast("订单状态异常");
            return;
        }
        switch (mVO.subStatus) {
            case 210:
                reqArriveStart();
                break;
            case 220:
                reqPassengerGetOn();
                break;
            case 300:
                // The final total is pushed to the socket as event 104 before the arrival request
                // is sent.
                double total = mRecordMileage + mKilledMileage + mCurrentMileage;
                if (mUploadOrderEntity != null) {
                    mUploadOrderEntity.mileage = total;
                }
                EventBus.getDefault().post(new SocketEvent(104, mUploadOrderEntity));
                reqArrivedEnd(mVO.typeTime);
                break;
            default:
                // Any other status only restores the button, so nothing is sent.
                mView.resetBtnDisplay();
                break;
        }
    }

    @Override
    public AddressVO getNaviDest() {
        AddressVO vo = null;
        // Returns the pickup point for 210 and 220, the destination for 300, and null for other
        // statuses or before the details load.
        if (mVO != null && mVO.subStatus != null) {
            switch (mVO.subStatus) {
                case 210:
                case 220:
                    vo = new AddressVO();
                    vo.setAddress(mVO.originAddress);
                    vo.setAddressDetail(mVO.originDetailAddress);
                    vo.setLat(mVO.originLat);
                    vo.setLng(mVO.originLng);
                    break;
                case 300:
                    vo = new AddressVO();
                    vo.setAddress(mVO.destAddress);
                    vo.setAddressDetail(mVO.destDetailAddress);
                    vo.setLat(mVO.destLat);
                    vo.setLng(mVO.destLng);
                    break;
            }
        }
        return vo;
    }

    @Override
    public LatLng getCurrentLatLng() {
        return mUserRepository.getLatLng();
    }

    @Override
    public void getRealtimeFare(String orderUuid) {
        // Shows the returned totalFare in the same view slot used for the wait fare.
        mSubscriptions.add(
                mOrderRepository.getRealtimeFare(mOrderUuid)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(entity -> mView.showWaitFare(entity.totalFare)
                                , e -> showNetworkError(e, R.string.network_error, mView, mUserRepository))
        );
    }

    @Override
    public int driverType() {
        return mUserRepository.getDriverType();
    }

    //司机点击到达乘客上车地点后，服务端开始慢慢计算等待费
    private void getWaitFare() {
        // Cancels any earlier poll first, so only one interval timer is running.
        unSubWaitFee();
        mGetWaitSub = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong -> {
                    // Queries the wait fare on the first tick and whenever the count is a multiple
                    // of 60. The reply replaces the count, so a reply of 125 schedules the next
                    // query 55 ticks later, when the count reaches 180.
                    if (aLong == 0 || mWaitTime % 60 == 0) {
                        //首次及每满60秒向服务端查询一次等待费
                        mOrderRepository.waitFare(mOrderUuid)
                                .compose(RxUtil.applySchedulers())
                                .subscribe(waitFare -> {
                                    mView.showWaitFare(waitFare.getWaitFare());
                                    mWaitTime = waitFare.getWaitTime();
                                }, e -> showNetworkError(e, R.string.network_error, mView));
                    }
                    mWaitTime++;
                }, KLog::e);
        // Also tracked in mSubscriptions with the presenter's other requests.
        mSubscriptions.add(mGetWaitSub);
    }

    //取消等待费
    private void unSubWaitFee() {
        if (mGetWaitSub != null && !mGetWaitSub.isUnsubscribed()) {
            mGetWaitSub.unsubscribe();
        }
    }

    /*
     * 到达上车地点
     * */
    private void reqArriveStart() {
        AMapLocation location = mAMapManager.getLastLocation();
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Builds the location log sent with the request, using order status 220, biz status 1 and
        // position tag SJDD.
        String log = uploadText(220, 1, latLng, "SJDD");
        mSubscriptions.add(mOrderRepository.reqDepart(mOrderUuid, log)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .doOnNext(s -> {
                    SpeechUtil.speech(mView.getContext(), "到达乘客上车地点，请耐心等待乘客上车");
                    // Wait-fare polling starts only after the server accepts the arrival.
                    getWaitFare();
                })
                .subscribe(entity -> {
                    // Updates the local status to 220 without reloading the details.
                    this.mVO.subStatus = 220;
                    mView.setDisplay(this.mVO);
                }, e -> {
                    // Resets the button on failure so the driver can press it again.
                    mView.resetBtnDisplay();
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                })
        );
    }

    /*
     * 上车
     * */
    private void reqPassengerGetOn() {
        AMapLocation location = mAMapManager.getLastLocation();
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // The boarding log uses order status 300, biz status 1 and position tag CKSC.
        String log = uploadText(300, 1, latLng, "CKSC");
        mSubscriptions.add(mOrderRepository.reqGetOn(mOrderUuid, 0, log)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .doOnNext(s -> {
                    if (AppConfig.isTaxi()) {
                        SpeechUtil.speech(mView.getContext(), "已接到乘客，服务过程请保持安静，并提醒前排乘客系好安全带。");
                    } else if(AppConfig.isSpecial()){
                        SpeechUtil.speech(mView.getContext(), "已接到乘客，服务过程请保持安静，并提醒前排乘客系好安全带。");
                    } else {
                        SpeechUtil.speech(mView.getContext(), "已接到乘客，服务过程请保持安静，并提醒前排乘客系好安全带。");
                    }
                    // Stops wait-fare polling once the passenger is aboard.
                    unSubWaitFee();
                })
                .subscribe(entity -> {
                    // The local status becomes 300, which starts trace recording in
                    // dealwithAMapLocation.
                    this.mVO.subStatus = 300;
                    mView.setDisplay(this.mVO);
                }, e -> {
                    mView.resetBtnDisplay();
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                })
        );
    }

    /*
     *  到达目的地
     * */
    private void reqArrivedEnd(int typeTime) {

        // Must be set before reqArriveEnd, because both of its branches read these coordinates.
        mCurrentLatLng = new LatLng(mAMapManager.getLastLocation().getLatitude(),
                mAMapManager.getLastLocation().getLongitude());

        reqArriveEnd(typeTime);
    }

    private void reqArriveEnd(int typeTime) {
        // typeTime 3 or 4 first reverse-geocodes the arrival point; other values send the arrival
        // with null place name, address and city.
        if (typeTime == 3 || typeTime == 4) {
            mAMapManager.geocodeSearch(mCurrentLatLng)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(result -> {
                        List<PoiItem> pois = result.getPois();
                        // Uses the first POI title as the place name, or null when the search
                        // returned no POIs.
                        String placeName = pois.isEmpty() ? null : pois.get(0).getTitle();
                        String province = result.getFormatAddress();
                        String city = result.getCity();

                        // The formatted address is passed in the detail-address position of
                        // reqArrive.
                        reqArrive(mRecordMileage + mKilledMileage + mCurrentMileage, placeName,
                                province, city, mCurrentLatLng.longitude, mCurrentLatLng.latitude);
                    }, e -> showNetworkError(e, R.string.error, mView));
        } else {
            reqArrive(mRecordMileage + mKilledMileage + mCurrentMileage, null,
                    null, null, mCurrentLatLng.longitude, mCurrentLatLng.latitude);
        }
    }

    private void dealWithDistance(double distance, double lat, double lng, String placeName, String province, String city) {
        getMesureDistance(distance, lat, lng, placeName, province, city);
    }

    /*
     * @param tripTotalDistance 行程总里程
     * @param placeName 目的地名称
     * @param destDetailAddress 目的地详细地址
     * @param destCity 目的地城市
     * @param destLng 目的地经度
     * @param destLat 目的地纬度
     * */
    private void reqArrive(double tripTotalDistance, String placeName, String destDetailAddress
            , String destCity, double destLng, double destLat) {
        AMapLocation location = mAMapManager.getLastLocation();
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // The arrival log uses order status 400, biz status 3 and position tag CKXC.
        String log = uploadText(400, 3, latLng, "CKXC");
        mSubscriptions.add(mOrderRepository.reqArrive(mOrderUuid, tripTotalDistance
                , placeName, destDetailAddress, destCity, destLng, destLat, log)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .doOnNext(s -> {
                    // Posts the same socket event 103 that onDestory sends.
                    EventBus.getDefault().post(new SocketEvent(103));
                    SpeechUtil.speech(mView.getContext(), "已到达目的地，请确认费用。");
                })
                .subscribe(entity -> {
                    // Clears the saved mileage so a later onCreate for this order does not restore
                    // it.
                    mUserRepository.cleanMileage(mOrderUuid);
                    mView.arriveEnd(mOrderUuid);
                }, e -> {
                    mView.resetBtnDisplay();
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                })
        );
    }

    /**
     * Serializes an UploadLocationMessage to JSON. Latitude and longitude come from latLng, while
     * bearing, speed, altitude, accuracy and area code come from the last AMap location; the
     * millisecond timestamp serves as the location uuid.
     */
    private String uploadText(int subState, int bizStatus, LatLng latLng, String orderStatus) {
        AMapLocation location = mAMapManager.getLastLocation();
        UploadLocationMessage message = new UploadLocationMessage();
        message.setAppid(mView.getContext().getString(R.string.yueyue_appkey));
        message.setBizStatus(bizStatus);
        message.setDriverType(mUserRepository.getDriverType());
        message.setOrderStatus(subState);
        message.setOrderUuid(mOrderUuid);
        message.setAreaCode(location.getAdCode());

        message.setLat(latLng.latitude);
        message.setLng(latLng.longitude);
        message.setPositionType(orderStatus);
        message.setDistance(0);

        message.setAngle(location.getBearing());
        message.setSpeed(location.getSpeed());
        message.setElevation(location.getAltitude());
        message.setAccuracy(location.getAccuracy());

        message.setCarLevelType(mUserRepository.getCarLevelType());
        message.setClientUuid(mUserRepository.getLocalDriverUuid());
        message.setDriverUuid(mUserRepository.getLocalDriverUuid());
        message.setLocationUuid(System.currentTimeMillis() + "");
        message.setType(MessageType.UPLOAD_LOCATION);
        return JSON.toJSONString(message);
    }

    private void dealwithAMapLocation(AMapLocation mapLocation) {
        // A latitude or longitude of exactly zero is treated as having no fix.
        if (mapLocation.getLatitude() == 0 || mapLocation.getLongitude() == 0) {
            return;
        }
        LatLng new_point = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
        if (mLastLatLng != null) {
            // The distance is truncated to whole metres, so 9.8 m counts as 9 and is dropped.
            // Dropped fixes do not move mLastLatLng, so slow drift is kept once it passes 10 m.
            int delta = (int) AMapUtils.calculateLineDistance(new_point, mLastLatLng);
            if (delta < 10) {
                return;
            }
        }
        mLastLatLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());

        // Fixes outside sub-status 300 still move mLastLatLng but add no trace point.
        if (mVO != null) {
            if (mVO.subStatus == 300) {
                TraceLocation traceLocation = new TraceLocation();
                traceLocation.setLatitude(mapLocation.getLatitude());
                traceLocation.setLongitude(mapLocation.getLongitude());
                traceLocation.setBearing(mapLocation.getBearing());
                traceLocation.setSpeed(mapLocation.getSpeed());
                // The trace point is stamped with the device clock, not the time of the fix.
                traceLocation.setTime(System.currentTimeMillis());

                UploadOrderEntity uploadOrderEntity = new UploadOrderEntity();
                uploadOrderEntity.currentPoint = new LatLng(traceLocation.getLatitude(), traceLocation.getLongitude());
                uploadOrderEntity.passengerUuid = mVO.getPassengerUuid();
                // Carries the mileage known so far; the next finished trace query overwrites it
                // with the new total.
                uploadOrderEntity.mileage = mRecordMileage + mKilledMileage + mCurrentMileage;
                uploadOrderEntity.uploadTime = traceLocation.getTime();
                uploadOrderEntity.accuracy = mapLocation.getAccuracy();
                mUploadOrderEntity = uploadOrderEntity;
                mCarryPassengersTraceList.add(traceLocation);
            }
        }
    }

    private void dealwithAMapNaviLocation(AMapNaviLocation naviLocation) {

    }

    private void getMesureDistance(double distance, double lat, double lng,
                                   String placeName, String province, String city) {
        if (lat == 0 || lng == 0 || mVO.originLat == 0 || mVO.originLng == 0) {
            reqArrive(distance, placeName, province, city, lng, lat);
            return;
        }
        LatLonPoint mStartPoint = new LatLonPoint(mVO.originLat, mVO.originLng);
        LatLonPoint mEndPoint0 = new LatLonPoint(39.908692, 116.397477);


        RouteSearch routesearch = null;
        try {
            routesearch = new RouteSearch(mView.getContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        RouteSearch.FromAndTo fromandto = new RouteSearch.FromAndTo(mStartPoint, mEndPoint0);
        RouteSearch.DriveRouteQuery drive_query = new RouteSearch.DriveRouteQuery(fromandto, 0, null, null, "");
        routesearch.calculateDriveRouteAsyn(drive_query);
        routesearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

                // 1000 表示路线规划成功
                if (i != 1000) {
                    System.out.println("1111111111" + i);
                    reqArrive(distance, placeName, province, city, lng, lat);
                } else {
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    float mapDistance = drivePath.getDistance();
                    System.out.println("111111111111" + mapDistance);
                    double tripDistance = ChackDistance(distance, mapDistance);
                    reqArrive(tripDistance, placeName, province, city, lng, lat);
                    System.out.println(tripDistance + "222222222");
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
    }

    private double ChackDistance(double distance, double mapDistance) {

        // mapDistance arrives in metres and is converted to kilometres; a zero map distance keeps
        // the measured distance.
        if (mapDistance != 0) {
            mapDistance = mapDistance / 1000;
            double difference = mapDistance - distance;

            // The map distance wins only when it differs from the measured distance by more than
            // half of it. Example: measured 10 km with map 16000 m gives 16, while map 13000 m
            // keeps 10; a measured 0 km takes any positive map distance.
            if (difference > distance * 0.5 || difference < -distance * 0.5) {
                return mapDistance;
            } else {
                return distance;
            }
        } else {
            return distance;
        }
    }

}

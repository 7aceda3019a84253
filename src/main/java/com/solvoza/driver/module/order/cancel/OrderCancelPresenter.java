/*
 * Loads the cancel reasons from the user repository and the order's cancel description from the
 * order repository, and pushes each to the view. submitCancel checks that a reason was chosen,
 * builds a JSON location snapshot, and sends it with the cancel request. Every request is added to
 * mSubscriptions from BasePresenter so unsubscribe can stop it. setOrderUuid must be called before
 * subscribe, because the description, cancel and location message all use mOrderUuid.
 */
package com.solvoza.driver.module.order.cancel;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.vo.CancelDesVO;
import com.solvoza.driver.module.vo.CancelReasonVO;
import com.solvoza.driver.socket.message.UploadLocationMessage;
import com.solvoza.driver.socket.message.base.MessageType;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;

import javax.inject.Inject;

public class OrderCancelPresenter extends BasePresenter implements OrderCancelContract.Presenter {

    private final OrderCancelContract.View mView;

    private final UserRepository mUserRepository;
    private final OrderRepository mOrderRepository;
    private final AMapManager mAMapManager;

    private String mOrderUuid;

    @Inject
    public OrderCancelPresenter(OrderCancelContract.View view,
                                UserRepository userRepository,
                                OrderRepository orderRepository,
                                AMapManager aMapManager) {
        mView = view;
        mUserRepository = userRepository;
        mOrderRepository = orderRepository;
        mAMapManager = aMapManager;
    }


    @Override
    public void subscribe() {
        super.subscribe();
        // Both loads run only when the base class flag mFirstSubscribe is true, not on every call
        // to subscribe.
        if (mFirstSubscribe) {
            reqCancelMsg();
            reqCancelDes();
        }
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
    public void reqCancelDes() {
        // Errors here are only logged, with no loading indicator, so on failure showCancelDes is
        // never called and the header keeps its layout state.
        mSubscriptions.add(mOrderRepository.cancelDescription(mOrderUuid)
                .map(CancelDesVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::showCancelDes, KLog::e));
    }

    @Override
    public void reqCancelMsg() {
        // Each reason is flattened out, mapped to a CancelReasonVO and regathered by toList, so
        // the view gets one list. The loading view is hidden after success or error alike.
        mSubscriptions.add(mUserRepository.reqCancelMsg()
                .flatMapIterable(list -> list)
                .map(CancelReasonVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(mView::showCancelMsg,
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public void submitCancel(String reason) {
        // The adapter returns an empty string when no row is selected, so this shows a prompt and
        // sends nothing.
        if (TextUtils.isEmpty(reason)) {
            toast("请选择取消原因");
            return;
        }

        // Coordinates come from the map manager's last known location, the same source uploadText
        // reads for bearing, speed and the other fields.
        String msg = uploadText(3,
                new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude()),
                "SJQX");

        mSubscriptions.add(mOrderRepository.reqCancelOrder(mOrderUuid, reason, msg)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(success -> mView.cancelSuccess(mOrderUuid),
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));

    }


    /**
     * Fills an UploadLocationMessage from the last map location and the user repository and
     * serializes it with fastjson. Latitude and longitude come from the parameter, while the area
     * code, angle, speed, elevation and accuracy come from the location fetched here. Distance is
     * fixed at 0.0, and client and driver uuid are both the local driver uuid. The app id comes
     * from casting mView to Activity, which requires the view to be an Activity.
     */
    private String uploadText(int bizStatus, LatLng latLng, String type) {
        AMapLocation aMapLocation = mAMapManager.getLastLocation();
        UploadLocationMessage locationMessage = new UploadLocationMessage();
        locationMessage.setAppid(((Activity) mView).getString(R.string.yueyue_appkey));
        locationMessage.setBizStatus(bizStatus);
        locationMessage.setDriverType(mUserRepository.getDriverType());
        locationMessage.setOrderUuid(mOrderUuid);
        locationMessage.setAreaCode(aMapLocation.getAdCode());
        locationMessage.setLat(latLng.latitude);
        locationMessage.setLng(latLng.longitude);
        locationMessage.setPositionType(type);
        locationMessage.setDistance(0.0);
        locationMessage.setAngle(aMapLocation.getBearing());
        locationMessage.setSpeed(aMapLocation.getSpeed());      // m/s
        locationMessage.setElevation(aMapLocation.getAltitude());
        locationMessage.setAccuracy(aMapLocation.getAccuracy());
        locationMessage.setCarLevelType(mUserRepository.getCarLevelType());
        locationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        locationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The location uuid is the current millisecond clock written as a decimal string.
        locationMessage.setLocationUuid(System.currentTimeMillis() + "");
        locationMessage.setType(MessageType.UPLOAD_LOCATION);
        return JSON.toJSONString(locationMessage);
    }
}

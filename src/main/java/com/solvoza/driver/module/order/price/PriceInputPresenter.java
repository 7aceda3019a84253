/*
 * Handles the two actions of the price screen. updateFare checks the typed text, parses it with
 * getPrice and sends the fare for the stored order UUID. receiveCash turns the driver's last known
 * location into JSON with uploadText and sends it with the cash confirmation. Both requests apply
 * schedulers, show loading on subscribe and hide it after termination, pass success to the view
 * and failure to showNetworkError, and add their subscription to mSubscriptions. setOrderUuid must
 * run before either request, or both send a null UUID.
 */
package com.solvoza.driver.module.order.price;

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
import com.solvoza.driver.socket.message.UploadLocationMessage;
import com.solvoza.driver.socket.message.base.MessageType;
import com.cynemex.utils.RxUtil;

import javax.inject.Inject;

public class PriceInputPresenter extends BasePresenter implements PriceInputContract.Presenter {
    private final PriceInputContract.View mView;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final AMapManager mAMapManager;

    /**
     * Set by the activity in onCreate, then read by both requests and by uploadText.
     */
    private String mOrderUuid;

    @Inject
    public PriceInputPresenter(PriceInputContract.View view,
                               OrderRepository orderRepository,
                               UserRepository userRepository,
                               AMapManager aMapManager) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mAMapManager = aMapManager;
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
    public void updateFare(String fareStr) {
        if (TextUtils.isEmpty(fareStr)) {
            mView.toast(R.string.price_input_notice);
            return;
        }

        double fare = getPrice(fareStr);
        // getPrice returns 0 for text it cannot parse, so "abc" ends here just like "0" or "-3",
        // while "12.5" passes with a fare of 12.5.
        if (fare <= 0) {
            mView.toast("金额必需大于0");
            return;
        }

        mSubscriptions.add(mOrderRepository.reqUpdateFare(mOrderUuid, fare)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(next -> {
                    // The parsed fare, not the raw text, goes back to the view.
                    mView.updateFareSuccess(mOrderUuid, fare);
                }, error -> {
                    showNetworkError(error, R.string.network_error, mView, mUserRepository);
                }));
    }

    @Override
    public void receiveCash() {
        // Business state 3 and the position type string are fixed for this request. The
        // coordinates come from AMapManager's last location.
        String body = uploadText(3, new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude()), "SJZF");
        mSubscriptions.add(mOrderRepository.receiveCash(mOrderUuid, body)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(next -> {
                    mView.cashSuccess();
                }, error -> {
                    showNetworkError(error, R.string.network_error, mView, mUserRepository);
                }));
    }

    private String uploadText(int bizState, LatLng destination, String positionType) {
        AMapLocation aMapLocation = mAMapManager.getLastLocation();

        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();
        // This cast requires the view to be an Activity, which PriceInputActivity is.
        uploadLocationMessage.setAppid(((Activity) mView).getString(R.string.yueyue_appkey));
        uploadLocationMessage.setBizStatus(bizState);
        uploadLocationMessage.setDriverType(mUserRepository.getDriverType());
        uploadLocationMessage.setOrderUuid(mOrderUuid);
        uploadLocationMessage.setAreaCode(aMapLocation.getAdCode());
        uploadLocationMessage.setLat(destination.latitude);
        uploadLocationMessage.setLng(destination.longitude);
        uploadLocationMessage.setPositionType(positionType);
        uploadLocationMessage.setDistance(0.0);
        uploadLocationMessage.setAngle(aMapLocation.getBearing());
        uploadLocationMessage.setSpeed(aMapLocation.getSpeed());
        uploadLocationMessage.setElevation(aMapLocation.getAltitude());
        uploadLocationMessage.setAccuracy(aMapLocation.getAccuracy());
        uploadLocationMessage.setCarLevelType(mUserRepository.getCarLevelType());
        uploadLocationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The current time in milliseconds, as a string, serves as the location id.
        uploadLocationMessage.setLocationUuid(System.currentTimeMillis() + "");
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);
        return JSON.toJSONString(uploadLocationMessage);
    }

    /**
     * Any parse exception, including null input or text like "1.2.3", yields 0, which updateFare
     * then rejects.
     */
    private double getPrice(String price) {
        double p = 0f;
        try {
            p = Double.valueOf(price);
        } catch (Exception e) {
            p = 0f;
        }
        return p;
    }
}

/*
 * Presents the fare-confirmation step for one order. subscribe loads the fare breakdown and passes
 * it to the view. confirmFare sends the driver's trip totals together with a JSON location report
 * built from the map manager's last fix. Both requests go into mSubscriptions, switch threads
 * through RxUtil.applySchedulers and send failures to showNetworkError. setOrderUuid must be
 * called first, because every request and the report read mOrderUuid. The view is cast to Activity
 * for strings and speech, so it must be an Activity.
 */
package com.solvoza.driver.module.order.price;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.socket.message.UploadLocationMessage;
import com.solvoza.driver.socket.message.base.MessageType;
import com.solvoza.driver.util.SpeechUtil;
import com.cynemex.utils.RxUtil;

import javax.inject.Inject;

public class PriceCheckPresenter extends BasePresenter implements PriceCheckContract.Presenter {
    private final PriceCheckContract.View mView;
    private final OrderRepository mOrderRepository;
    /**
     * Member injection sets this field again after the constructor has run, which replaces the
     * value the constructor gave it. The methods here read mAMapManager instead.
     */
    @Inject
    AMapManager amapManager;
    /**
     * Gives the last location read by confirmFare and uploadText.
     */
    private final AMapManager mAMapManager;
    private final UserRepository mUserRepository;
    private final ConfigRepository mConfigRepository;
    /**
     * Null until setOrderUuid is called.
     */
    private String mOrderUuid;

    @Inject
    PriceCheckPresenter(PriceCheckContract.View view,
                        OrderRepository orderRepository,
                        UserRepository userRepository,
                        ConfigRepository configRepository,
                        AMapManager amapManager,
                        AMapManager amapManager1) {
        this.mView = view;
        this.mOrderRepository = orderRepository;
        // The second AMapManager argument fills the injected field and the first one becomes
        // mAMapManager below. The factory passes one provider's output for both.
        this.amapManager = amapManager1;
        this.mUserRepository = userRepository;
        this.mConfigRepository=configRepository;
        this.mAMapManager=amapManager;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The fare is fetched again on every subscribe call, not only the first one.
        reqFareItems();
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
    public void reqFareItems() {
        // Fetches the order's fare breakdown and hands the entity to the view unchanged. A failure
        // shows the network_error string.
        mSubscriptions.add(
                mOrderRepository.orderFare(mOrderUuid)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(orderCostEntity -> {
                            mView.setDisplay(orderCostEntity);
                        }, throwable -> {
                            showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                        })
        );
    }

    @Override
    public void confirmFare(Integer tripTime, Integer tripDistance, Integer accelerationCount) {
        //上报数据
        String uploadText = uploadText(3, new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude()), "SJQR");


        mSubscriptions.add(
                mOrderRepository.confirmFare(mOrderUuid, tripTime, tripDistance, accelerationCount, uploadText)
                        .compose(RxUtil.applySchedulers())
                        .doOnNext(response -> {
                            SpeechUtil.speech((Activity) mView, "确认费用，已发送给乘客。乘客再见，欢迎再次乘坐！");
                        })
                        .subscribe(response -> {
                            mView.confirmFareSuccess();
                        }, throwable -> {
                            // On failure the view's button is reset before the error is shown.
                            mView.resetBtnDisplay();
                            showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                        })
        );

    }

    /**
     * 上报数据
     */
    private String uploadText(int bizStatus, LatLng latLng, String action) {
        // Fills the message from the last fix (area code, bearing, speed, altitude, accuracy) and
        // from the user repository, but takes latitude and longitude from the latLng argument. It
        // then serialises the message to a JSON string with fastjson.
        AMapLocation lastLocation = mAMapManager.getLastLocation();

        UploadLocationMessage uploadText = new UploadLocationMessage();
        uploadText.setAppid(((Activity) mView).getString(R.string.yueyue_appkey));
        uploadText.setBizStatus(bizStatus);
        uploadText.setDriverType(mUserRepository.getDriverType());//司机类型
        uploadText.setOrderUuid(mOrderUuid);//订单号
        uploadText.setAreaCode(lastLocation.getAdCode());//城市编码
        uploadText.setLat(latLng.latitude);//纬度
        uploadText.setLng(latLng.longitude);//经度
        uploadText.setPositionType(action);//定位类型
        // Distance is always 0.0 in this report.
        uploadText.setDistance(0.0);//距离
        uploadText.setAngle(lastLocation.getBearing());//方向角
        uploadText.setSpeed(lastLocation.getSpeed());//速度（m/s）
        uploadText.setElevation(lastLocation.getAltitude());//海拔（米）
        uploadText.setAccuracy(lastLocation.getAccuracy());//位置精度
        uploadText.setCarLevelType(mUserRepository.getCarLevelType());//车辆级别
        // The local driver uuid fills both the client and the driver fields.
        uploadText.setClientUuid(mUserRepository.getLocalDriverUuid());
        uploadText.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The current time in milliseconds, as a string, is the location id, so two reports built
        // in the same millisecond share an id.
        uploadText.setLocationUuid(System.currentTimeMillis() + "");
        uploadText.setType(MessageType.UPLOAD_LOCATION);
        return JSON.toJSONString(uploadText);
    }
    @Override
    public String getPriceRule() {
        // Returns whatever price-rule value the config repository holds.
        return mConfigRepository.getPriceRules();
    }
}

/*
 * Sends the settings screen's logout request with a JSON location upload built from the last map
 * location and stored driver data. It also relays the screen-light setting to and from the user
 * repository. The view must be an Activity, because it is cast to one to read a string resource.
 * The request runs on RxUtil's schedulers and shows a loading view while pending. The loading view
 * is hidden when the request ends either way, and success or a network error is reported to the
 * view.
 */
package com.solvoza.driver.module.main.mine.setting;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.socket.message.UploadLocationMessage;
import com.solvoza.driver.socket.message.base.MessageType;
import com.cynemex.utils.RxUtil;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter implements SettingContract.Presenter {
    private final SettingContract.View mView;
    private final UserRepository mUserRepository;
    private final AMapManager mAMapManager;

    @Inject
    public SettingPresenter(SettingContract.View view, UserRepository userRepository, AMapManager aMapManager) {
        mView = view;
        mUserRepository = userRepository;
        mAMapManager = aMapManager;
    }

    @Override
    public void reqLogout() {
        // The last location is read three times; if getLastLocation returns null, this throws
        // before any request is sent.
        LatLng position = new LatLng(mAMapManager.getLastLocation().getLatitude(),
                mAMapManager.getLastLocation().getLongitude());

        UploadLocationMessage message = new UploadLocationMessage();
        message.setAppid(((Activity) mView).getString(R.string.yueyue_appkey));
        // The business status, position type and zero distance are fixed values for every upload
        // built here.
        message.setBizStatus(4);
        message.setAreaCode(mAMapManager.getLastLocation().getAdCode());
        message.setDriverType(mUserRepository.getDriverType());
        message.setLat(position.latitude);
        message.setLng(position.longitude);
        message.setPositionType("SJXB");
        message.setDistance(0.0);
        message.setCarLevelType(mUserRepository.getCarLevelType());
        // The same local driver id fills both the client and driver id fields.
        message.setClientUuid(mUserRepository.getLocalDriverUuid());
        message.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The current time in milliseconds, as text, serves as the location id.
        message.setLocationUuid(System.currentTimeMillis() + "");
        message.setType(MessageType.UPLOAD_LOCATION);
        String messageBody = JSON.toJSONString(message);

        // Longitude is passed before latitude here, the reverse of the order the message fields
        // were set in.
        mUserRepository.reqLogout(position.longitude, position.latitude, messageBody)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(response -> mView.logoutSuccess(),
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
    }


    @Override
    public void setScreenStatue(boolean klg) {
        mUserRepository.setScreenStatue(klg);
    }

    @Override
    public boolean getScreenStatue() {
        return mUserRepository.getScreenStatue();
    }
}

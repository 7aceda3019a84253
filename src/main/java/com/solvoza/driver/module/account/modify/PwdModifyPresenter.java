/*
 * Turns the screen's requests into UserRepository calls run as RxJava streams. resetPw passes both
 * passwords through RandomUtil.RandomEncrypt, shows loading while the request runs, and reports
 * success or a business error to the view. reqLogout builds an upload-location message from the
 * last AMap location and from repository driver data, then serializes it with fastjson and sends
 * it along with the coordinates in the logout request. Both flows use the view, repository and map
 * manager that the constructor sets once.
 */
package com.solvoza.driver.module.account.modify;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.socket.message.UploadLocationMessage;
import com.solvoza.driver.socket.message.base.MessageType;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;

import javax.inject.Inject;

public class PwdModifyPresenter extends BasePresenter implements PwdModifyContract.Presenter {

    private final UserRepository mUserRepository;
    private final AMapManager mAMapManager;
    private final PwdModifyContract.View mView;

    @Inject
    public PwdModifyPresenter(PwdModifyContract.View view,
                              UserRepository userRepository,
                              AMapManager aMapManager) {
        this.mView = view;
        this.mUserRepository = userRepository;
        this.mAMapManager = aMapManager;
    }

    @Override
    public void resetPw(String newPassWord, String oldPassWord) {

        // Both values are transformed before being passed on, in new-then-old order. Loading is
        // shown on subscribe and hidden after termination, on success or on error.
        mUserRepository.resetPw(RandomUtil.RandomEncrypt(newPassWord), RandomUtil.RandomEncrypt(oldPassWord))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(resetSmsResponse -> {
                            mView.resetSucc();
                        },
                        e -> {
                            // Every error first goes through the shared network-error handling. If
                            // the cause is also a RequestError, its code and message are forwarded
                            // to the view; other errors get only the shared handling.
                            showNetworkError(e, R.string.network_error, mView, mUserRepository);

                            //判断业务错误
                            Throwable throwable = e.getCause();
                            if (throwable instanceof RequestError) {
                                RequestError requestError = (RequestError) throwable;
                                mView.resetFail(requestError.getErrCode(), requestError.getMessage());
                            }
                        });
    }

    @Override
    public void reqLogout() {

        // The same last-known location supplies both the message fields and the request
        // coordinates, so they agree.
        LatLng location = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();
        // The view is cast to Activity to read a string resource, so this only works when the view
        // implementation is an Activity.
        uploadLocationMessage.setAppid(((Activity) mView).getString(R.string.yueyue_appkey));
        uploadLocationMessage.setBizStatus(4);
        uploadLocationMessage.setAreaCode(mAMapManager.getLastLocation().getAdCode());
        uploadLocationMessage.setLat(location.latitude);
        uploadLocationMessage.setLng(location.longitude);
        uploadLocationMessage.setPositionType("SJXB");
        uploadLocationMessage.setDistance(0.0);
        uploadLocationMessage.setCarLevelType(mUserRepository.getCarLevelType());
        // The local driver uuid fills both the client and driver uuid fields.
        uploadLocationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The location uuid is the current time in milliseconds written as a decimal string.
        uploadLocationMessage.setLocationUuid(System.currentTimeMillis() + "");

        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);
        String message = JSON.toJSONString(uploadLocationMessage);

        // Longitude is passed before latitude. On failure only the shared network-error handling
        // runs, and the view is not told the logout failed.
        mUserRepository.reqLogout(location.longitude, location.latitude, message)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(resetSmsResponse -> {
                            mView.logoutSuccess();
                        },
                        e -> {
                            showNetworkError(e, R.string.network_error, mView, mUserRepository);
                        });
    }
}

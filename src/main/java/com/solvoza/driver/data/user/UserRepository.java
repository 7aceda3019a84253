/*
 * Central store, shared as a @Singleton, for the driver's account and device-side settings. Login
 * and logout keep three things in step: the token saved through RetrofitRequestTool, the driver
 * type under DRIVER_TYPE and the driver cached in UserLocalSource. A first-time login is held only
 * as a temporary entity. Position, one order's mileage, screen and speech-volume settings are read
 * and written directly in SP. The remaining methods hand business requests to UserRemoteSource
 * unchanged. OrderRemoteSource calls getDriverType on every order request to choose its path.
 */
package com.solvoza.driver.data.user;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.config.LoginStatus;
import com.solvoza.driver.data.entity.AssessmentEntity;
import com.solvoza.driver.data.entity.BillEntity;
import com.solvoza.driver.data.entity.CancelReasonEntity;
import com.solvoza.driver.data.entity.CommentEntity;
import com.solvoza.driver.data.entity.ComplainEntity;
import com.solvoza.driver.data.entity.DriverEntity;
import com.solvoza.driver.data.entity.EvaluateEntity;
import com.solvoza.driver.data.entity.FeedBackEntity;
import com.solvoza.driver.data.entity.HomeEntity;
import com.solvoza.driver.data.entity.MessageEntity;
import com.solvoza.driver.data.entity.Mileage;
import com.solvoza.driver.data.entity.ProblemEntity;
import com.solvoza.driver.data.entity.UpdateMsg;
import com.solvoza.driver.data.entity.WithdrawalDetailsEntity;
import com.solvoza.driver.data.entity.WithdrawaleRecordEntity;
import com.solvoza.driver.data.user.local.UserLocalSource;
import com.solvoza.driver.data.user.remote.UserRemoteSource;
import com.solvoza.driver.module.vo.AddressVO;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Network calls go to the remote source, cached driver state to the local source; account, driver
 * type, position, mileage, screen and volume settings are kept in SP.
 */
@Singleton
public class UserRepository implements UserSource {

    private static final String ACCOUNT = "account";
    /**
     * Written at full login, removed on logout and read by getDriverType.
     */
    private static final String DRIVER_TYPE = "dirver_type";
    /**
     * Holds latitude and longitude as one comma-joined string; see saveLatLng and getLatLng.
     */
    private static final String LATLNG = "latlng";
    /**
     * Holds one serialized Mileage object, whichever order it belongs to.
     */
    private static final String MILEAGE = "mileage";
    private static final String SCREEN = "screen_statue";
    /**
     * Read by isImmobilizationVolum to decide which size key getXFVolumeSize uses.
     */
    private static final String VOLUME_TYPE = "immobilization_volume";
    /**
     * The fixed-mode and system-mode sizes each default to 50 when never saved.
     */
    private static final String IMMOBILIZATION_VOLUME_SIZE = "immobilization_volume_size";
    private static final String SYSTEM_VOLUME_SIZE = "system_volume_size";

    private final UserLocalSource mUserLocalSource;
    private final UserRemoteSource mUserRemoteSource;
    /**
     * The same SP instance backs the token, the settings and the mileage keys in this class.
     */
    private final SP mSP;

    @Inject
    public UserRepository(UserLocalSource localSource, UserRemoteSource remoteSource, SP sp) {
        mUserLocalSource = localSource;
        mUserRemoteSource = remoteSource;
        mSP = sp;
    }

    /**********************账号**********************/
    @Override
    public Observable<String> reqVerifyCode(String phone) {
        return mUserRemoteSource.reqVerifyCode(phone);
    }

    @Override
    public Observable<DriverEntity> reqLogin(String phone, String pwd) {
        // A first login keeps the driver only as the temporary entity; any other login saves the
        // token, the driver type the login asked for and the driver.
        return mUserRemoteSource.reqLogin(phone, pwd)
                .doOnNext(entity -> {
                    // A first login returns here, before any token or driver type is saved, so a
                    // first-time driver has only the temporary entity.
                    if (LoginStatus.IS_FIRST.equals(entity.isFirst)) {
                        mUserLocalSource.setTempDriverEntity(entity);
                        return;
                    }
                    // Drops any temporary entity left from an earlier first login so it does not
                    // outlive a full login.
                    mUserLocalSource.setTempDriverEntity(null);
                    // The token goes into the same SP through RetrofitRequestTool, and logout
                    // clears it the same way by saving null.
                    RetrofitRequestTool.saveToken(mSP, entity.token);
                    // Records AppConfig's car type, not a value from the response, so
                    // getDriverType reports that type until logout.
                    saveDriverType(AppConfig.getCarType());
                    mUserLocalSource.setUserInfo(entity);
                });
    }

    @Override
    public Observable<String> reqLogout(double lng, double lat, String exitAppType) {
        // logout runs only when the server emits a result; if the request fails, the token, driver
        // type and cached driver stay as they were.
        return mUserRemoteSource.reqLogout(lng, lat, exitAppType)
                .doOnNext(s -> logout());
    }

    /**
     * Clears what login saved: the token, the driver type and the cached driver.
     */
    public void logout() {
        mUserLocalSource.reqLogout(0, 0, null);
        // Saving null clears the token through the same path login used to store it.
        RetrofitRequestTool.saveToken(mSP, null);
        // Once the key is gone, getDriverType falls back to AppConfig's car type.
        mSP.remove(DRIVER_TYPE);
        mUserLocalSource.setTempDriverEntity(null);
        // Both sources are refreshed as refreshUserInfo does, after the token and driver type have
        // already been removed.
        mUserLocalSource.refreshUserInfo();
        mUserRemoteSource.refreshUserInfo();
    }

    @Override
    public boolean isLogin() {
        // Login state is decided by the local source alone, with no server call.
        return mUserLocalSource.isLogin();
    }

    @Override
    public Observable<DriverEntity> getUserInfo() {
        // Each driver emitted also replaces the cached copy, so local reads are current after a
        // fetch; an error skips doOnNext and leaves the cache alone.
        return mUserRemoteSource.getUserInfo()
                .doOnNext(mUserLocalSource::setUserInfo);
    }

    @Override
    public void refreshUserInfo() {
        mUserLocalSource.refreshUserInfo();
        // Local first, then remote: the same pair that logout refreshes.
        mUserRemoteSource.refreshUserInfo();
    }

    @Override
    public void setUserInfo(DriverEntity driverEntity) {
        mUserLocalSource.setUserInfo(driverEntity);
    }

    @Override
    public int getCarLevelType() {
        return mUserLocalSource.getCarLevelType();
    }

    @Override
    public void setTempDriverEntity(DriverEntity entity) {
        mUserLocalSource.setTempDriverEntity(entity);
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        // Holds the driver from a first login that reqLogin stored; a full login and logout both
        // clear it.
        return mUserLocalSource.getTempDriverEntity();
    }

    @Override
    public String getLocalDriverUuid() {
        return mUserLocalSource.getLocalDriverUuid();
    }

    public void saveAccount(String account) {
        // Unlike the token and driver type, the saved account is kept by logout.
        mSP.putString(ACCOUNT, account);
    }

    public String getAccount() {
        return mSP.getString(ACCOUNT, "");
    }

    public void saveDriverType(int type) {
        mSP.putInt(DRIVER_TYPE, type);
    }

    /**
     * Before any login the app's own car type applies.
     */
    public int getDriverType() {
        // Any read of 0 counts as unset, so 0 can never be kept as a real type;
        // OrderRemoteSource's path choice depends on this result.
        int type = mSP.getInt(DRIVER_TYPE);
        return type == 0 ? AppConfig.getCarType() : type;
    }

    @Override
    public Observable<String> validate(String phone, String code, int type) {
        return mUserRemoteSource.validate(phone, code, type);
    }

    @Override
    public Observable<String> sendCode(String phone) {
        return mUserRemoteSource.sendCode(phone);
    }

    @Override
    public Observable<String> verifyCode(String dsuuid, String code) {
        return mUserRemoteSource.verifyCode(dsuuid, code);
    }

    @Override
    public Observable<String> resetPwd(String mobile, String code, String newPwd, String confirmPwd, int funcType) {
        // Both password fields go to the server as given; no match check happens here.
        return mUserRemoteSource.resetPwd(mobile, code, newPwd, confirmPwd, funcType);
    }

    @Override
    public Observable<String> resetPw(String token, String confirm_password) {
        return mUserRemoteSource.resetPw(token, confirm_password);
    }

    /**********************位置**********************/
    public void saveLatLng(LatLng latLng) {
        // Latitude first, then longitude, joined by a comma, the order getLatLng splits in.
        // Example: 31.23 and 121.47 are saved as "31.23,121.47".
        mSP.putString(LATLNG, latLng.latitude + "," + latLng.longitude);
    }

    /**
     * Null until the first fix has been saved.
     */
    public LatLng getLatLng() {
        String latLng = mSP.getString(LATLNG, "");
        if (TextUtils.isEmpty(latLng)) {
            return null;
        }
        // Expects two parts, index 0 latitude and index 1 longitude, matching what saveLatLng
        // writes.
        String[] values = latLng.split(",");
        return new LatLng(Double.parseDouble(values[0]), Double.parseDouble(values[1]));
    }

    /**
     * Only one order's mileage is kept; another order's uuid finds nothing.
     */
    public void saveMileage(Mileage mileage) {
        // Overwrites the mileage of whatever order was saved before.
        mSP.putObject(MILEAGE, mileage);
    }

    public Mileage getMileage(String orderUuid) {
        Mileage mileage = mSP.getObject(MILEAGE, Mileage.class);
        // Returns null for a null uuid, for nothing saved, or for a record that belongs to another
        // order. Example: mileage saved for order A gives null for getMileage(B).
        if (mileage == null || orderUuid == null || !orderUuid.equals(mileage.getOrderUuid())) {
            return null;
        }
        return mileage;
    }

    public void cleanMileage(String orderUuid) {
        // Checks ownership first, so clearing one order never removes mileage that another order
        // saved.
        if (getMileage(orderUuid) != null) {
            mSP.remove(MILEAGE);
        }
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        // History, province and city are kept by the local source, not under the SP keys of this
        // class.
        return mUserLocalSource.getHistoryAddr();
    }

    @Override
    public void saveProvince(String province) {
        mUserLocalSource.saveProvince(province);
    }

    @Override
    public void saveCity(String city) {
        mUserLocalSource.saveCity(city);
    }

    @Override
    public String getProvince() {
        return mUserLocalSource.getProvince();
    }

    @Override
    public String getCity() {
        return mUserLocalSource.getCity();
    }

    @Override
    public void setNetworkStatus(boolean isDisconnect) {
        mUserLocalSource.setNetworkStatus(isDisconnect);
    }

    /**********************设置**********************/
    public void setScreenStatue(boolean isBright) {
        mSP.putBoolean(SCREEN, isBright);
    }

    public boolean getScreenStatue() {
        return mSP.getBoolean(SCREEN);
    }

    /**
     * true: a fixed volume set in the app; false: the system volume.
     */
    public void setVolumeType(boolean isImmobilization) {
        mSP.putBoolean(VOLUME_TYPE, isImmobilization);
    }

    public boolean isImmobilizationVolum() {
        return mSP.getBoolean(VOLUME_TYPE);
    }

    public void setImmobilizationVolumeSize(int size) {
        mSP.putInt(IMMOBILIZATION_VOLUME_SIZE, size);
    }

    public int getImmobilizationVolumeSize() {
        // 50 when nothing has been saved for the fixed mode.
        return mSP.getInt(IMMOBILIZATION_VOLUME_SIZE, 50);
    }

    /**
     * A percentage of the stream maximum.
     */
    public void setSystemVolumeSize(int size) {
        mSP.putInt(SYSTEM_VOLUME_SIZE, size);
    }

    public int getSystemVolumeSize() {
        // 50 when nothing has been saved for the system mode.
        return mSP.getInt(SYSTEM_VOLUME_SIZE, 50);
    }

    /**
     * The speech volume, 0 to 100, of whichever mode is chosen.
     */
    public int getXFVolumeSize() {
        // Example: with fixed mode on and no size saved, 50; with it off and 80 saved for the
        // system mode, 80.
        return isImmobilizationVolum() ? getImmobilizationVolumeSize() : getSystemVolumeSize();
    }

    /**********************业务**********************/
    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        // From here to the end each method passes straight to UserRemoteSource and leaves local
        // state untouched.
        return mUserRemoteSource.reqWorkInfo();
    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return mUserRemoteSource.reqCancelMsg();
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return mUserRemoteSource.reqComplainMsg();
    }

    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int page) {
        // page goes to the server unchanged.
        return mUserRemoteSource.widthdrawalRecord(page);
    }

    @Override
    public Observable<BillEntity> reqBills(int page, int pageSize, String start_date, String end_data, String order_type) {
        // Dates and order type are passed as strings, with no format checks on this side.
        return mUserRemoteSource.reqBills(page, pageSize, start_date, end_data, order_type);
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return mUserRemoteSource.getProblems();
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int page) {
        return mUserRemoteSource.getFeedbacks(page);
    }

    @Override
    public Observable<String> addFeedback(String content, String kind) {
        return mUserRemoteSource.addFeedback(content, kind);
    }

    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String id) {
        return mUserRemoteSource.getWithdrawalInfo(id);
    }

    @Override
    public Observable<String> withdrawal(String money, String type, int id, String txt) {
        // money stays a String, so the client does no parsing or rounding.
        return mUserRemoteSource.withdrawal(money, type, id, txt);
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String orderuuid, String txt) {
        return mUserRemoteSource.reqAssessment(orderuuid, txt);
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return mUserRemoteSource.getEvaluates();
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int page) {
        return mUserRemoteSource.getYesterdayEvaluates(page);
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int pageSize, int currentPage) {
        return mUserRemoteSource.getMsgList(pageSize, currentPage);
    }

    @Override
    public Observable<UpdateMsg> updateMsg(String versionCode, int i) {
        return mUserRemoteSource.updateMsg(versionCode, i);
    }

    @Override
    public Observable<String> deleteAll() {
        return mUserRemoteSource.deleteAll();
    }

    @Override
    public Observable<String> deleteMsg(String msg_id) {
        return mUserRemoteSource.deleteMsg(msg_id);
    }

    @Override
    public Observable<String> uploadErrorMsg(String message, String type) {
        // Error reports go through the same remote source as the other requests.
        return mUserRemoteSource.uploadErrorMsg(message, type);
    }
}

/*
 * Server-backed side of UserSource. Each request method forwards to DriverApi, and some add fields
 * gathered on the device. Login sends the car type from AppConfig, the device id, the OS model and
 * release, and the app version. The verification-code request adds a timestamp and an MD5
 * signature built from it. getUserInfo hands out one shared Observable for three seconds so that
 * subscribers joining while it runs share a single request, and refreshUserInfo drops it to force
 * a new one.
 */
package com.solvoza.driver.data.user.remote;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.solvoza.driver.api.DriverApi;
import com.solvoza.driver.common.AppConfig;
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
import com.solvoza.driver.data.entity.ProblemEntity;
import com.solvoza.driver.data.entity.UpdateMsg;
import com.solvoza.driver.data.entity.WithdrawalDetailsEntity;
import com.solvoza.driver.data.entity.WithdrawaleRecordEntity;
import com.solvoza.driver.data.user.UserSource;
import com.solvoza.driver.module.vo.AddressVO;
import com.cynemex.utils.security.EncryptionUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class UserRemoteSource implements UserSource {

    private final DriverApi mDriverApi;

    private final Context mContext;

    /**
     * 为了避免多次请求个人信息
     */
    private long mLastGetUserInfoStamp;
    /**
     * share() lets subscribers that join while the call is running get the same result; a
     * subscription made after it finishes starts a new call.
     */
    private Observable<DriverEntity> mShareGetUserInfoObservable;

    @Inject
    UserRemoteSource(DriverApi api, Context context) {
        mDriverApi = api;
        mContext = context;
    }

    @Override
    public Observable<String> reqVerifyCode(String mobile) {
        // The same timestamp string is both sent and signed, so the two values always match.
        String timeStamp = System.currentTimeMillis() + "";
        return mDriverApi.reqVerifyCode(mobile, timeStamp, getClientSign(mobile, timeStamp));
    }

    @Override
    public Observable<DriverEntity> reqLogin(String mobile, String password) {
        HashMap<String, String> map = new HashMap<>();
        // Car type is sent as its decimal string.
        map.put("type", AppConfig.getCarType() + "");
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("deviceType", "1");
        // The device id is the IMEI, or the text "null" when none can be read.
        map.put("deviceToken", getDeviceId());
        map.put("deviceVersion", getOsVersion());
        map.put("appVersion", getVerName());
        return mDriverApi.login(map);
    }

    @Override
    public Observable<String> reqLogout(double lat, double lng, String exitAppType) {
        return mDriverApi.reqLogout(lat, lng, exitAppType);
    }

    @Override
    public Observable<DriverEntity> getUserInfo() {
        // Reuses the shared Observable while it exists and is at most 3000 ms old. For example,
        // stamped at t=10000, a call at 13000 gets the same one, while a call at 13001 restamps
        // and builds a new request.
        if (mShareGetUserInfoObservable == null ||
                mLastGetUserInfoStamp + 3000 < System.currentTimeMillis()) {
            mLastGetUserInfoStamp = System.currentTimeMillis();
            mShareGetUserInfoObservable = mDriverApi.getUserInfo().share();
        }
        return mShareGetUserInfoObservable;
    }

    @Override
    public void refreshUserInfo() {
        // Clearing the Observable makes the next getUserInfo build a fresh request whatever the
        // timer says.
        mShareGetUserInfoObservable = null;
    }

    @Override
    public void setUserInfo(DriverEntity driverEntity) {

    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return mDriverApi.reqWorkInfo();
    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return mDriverApi.reqCancelMsg();
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return mDriverApi.reqComplainMsg();
    }

    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int pageIndex) {
        return mDriverApi.widthdrawalRecord(pageIndex);
    }

    @Override
    public Observable<BillEntity> reqBills(int pageSize, int pageNo, String tvBillDate, String tvBillTotalIncome, String kindType) {
        return mDriverApi.reqBills(pageSize, pageNo, tvBillDate, tvBillTotalIncome, kindType);
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return mDriverApi.getProblems();
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int page) {
        return mDriverApi.getFeedbacks(page);
    }

    @Override
    public Observable<String> addFeedback(String content, String kind) {
        return mDriverApi.addFeedback(content, kind);
    }

    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String uuid) {
        return mDriverApi.getWithdrawalInfo(uuid);
    }

    @Override
    public Observable<String> withdrawal(String money, String type, int id, String txt) {
        return mDriverApi.withdrawal(money, type, id, txt);
    }

    @Override
    public Observable<String> resetPw(String token, String confirm_password) {
        return mDriverApi.resetPw(token, confirm_password);
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String orderuuid, String txt) {
        return mDriverApi.reqAssessment(orderuuid, txt);
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return mDriverApi.getEvaluates();
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int page) {
        return mDriverApi.getYesterdayEvaluates(page);
    }

    @Override
    public Observable<String> validate(String mobile, String code, int type) {
        return mDriverApi.validate(mobile, code);
    }

    @Override
    public Observable<String> sendCode(String mobile) {
        return mDriverApi.sendCode(mobile);
    }

    @Override
    public Observable<String> verifyCode(String dsuuid, String code) {
        return mDriverApi.verifyCode(dsuuid, code);
    }

    @Override
    public Observable<String> resetPwd(String mobile, String code, String newPwd, String confirmPwd, int funcType) {
        return mDriverApi.resetPwd(mobile, code, newPwd, confirmPwd, funcType);
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int pageSize, int currentPage) {
        return mDriverApi.getMsgList(pageSize, currentPage);
    }

    @Override
    public Observable<UpdateMsg> updateMsg(String versionCode, int i) {
        return mDriverApi.updateMsg(versionCode, i);
    }

    @Override
    public Observable<String> deleteAll() {
        // Clearing all messages uses the deleteMsg overload that takes no id.
        return mDriverApi.deleteMsg();
    }

    @Override
    public Observable<String> deleteMsg(String msg_id) {
        return mDriverApi.deleteMsg(msg_id);
    }

    @Override
    public Observable<String> uploadErrorMsg(String message, String type) {
        // The timestamp is formatted in the device's default time zone as year-month-day
        // hour:minute:second, and each report is tagged with the fixed source "PUSH".
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
        return mDriverApi.uploadErrorMsg(date, "PUSH", message, type, getDeviceId(), getOsVersion());
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public int getCarLevelType() {
        return 0;
    }

    /**
     * 生成sign
     */
    private static String getClientSign(String mobile, String noncestr) {
        // Builds mobile=..., then noncestr=... and key=... joined by "&" in that order, then
        // MD5-encodes and upper-cases it, so changing the order or the case changes the signature.
        String sign = "mobile=" + mobile;
        sign += "&noncestr=" + noncestr;
        sign += "&key=SIGN_KEY_PLACEHOLDER";
        return EncryptionUtil.md5Encode(sign).toUpperCase();
    }

    /**
     * 获取设备编号
     */
    private String getDeviceId() {
        // The literal text "null" is kept when the IMEI is empty or cannot be read.
        String uuid = "null";
        try {
            // Any exception here, such as a missing telephony service or a denied phone-state
            // permission, is swallowed and the default is kept.
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                uuid = imei;
            }
        } catch (Exception e) {

        }
        return uuid;
    }

    /**
     * 获取系统版本
     */
    private static String getOsVersion() {
        // Device model and OS release joined by " -- ".
        return Build.MODEL + " -- " + android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取应用版本
     */
    private String getVerName() {
        // Falls back to "1.0" if the package lookup fails.
        String verName = "1.0";
        try {
            String pkName = mContext.getPackageName();
            verName = mContext.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    @Override
    public void setTempDriverEntity(DriverEntity entity) {

    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return null;
    }

    @Override
    public String getLocalDriverUuid() {
        return null;
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        return null;
    }

    @Override
    public void saveProvince(String province) {

    }

    @Override
    public void saveCity(String city) {

    }

    @Override
    public String getProvince() {
        return null;
    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public void setNetworkStatus(boolean disconnect) {

    }
}

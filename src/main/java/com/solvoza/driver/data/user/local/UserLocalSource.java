/*
 * Keeps the driver's session and profile state on the device. It holds an in-memory login token
 * and cached driver entity, a temp driver entity stored through SP, the last saved province and
 * city, and an address history read from LitePal and capped at ten. isLogin refills the token from
 * SP when the field is empty, so after reqLogout clears the field the next isLogin call reads SP
 * again. setUserInfo fills the cache that getUserInfo, getCarLevelType and getLocalDriverUuid
 * read, and refreshUserInfo empties it.
 */
package com.solvoza.driver.data.user.local;

import android.text.TextUtils;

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
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;
import com.cynemex.utils.TypeUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.litepal.crud.DataSupport;

import rx.Observable;

public class UserLocalSource implements UserSource {

    /**
     * SP key under which setTempDriverEntity writes the driver entity and getTempDriverEntity
     * reads it back.
     */
    private static final String DRIVER_INFO = "driver_info";
    private static final String DRIVER_TYPE = "dirver_type";
    private static final String ONGOING = "ongoing";

    /**
     * An empty or null value means isLogin must consult SP before answering.
     */
    private String token;//本地登陆识别

    /**
     * Driver cached in memory only; it stays null until setUserInfo runs and becomes null again
     * after refreshUserInfo, so every reader below handles null.
     */
    private DriverEntity mUserInfo;
    private SP mSP;
    private DriverEntity mTempDriverEntity;

    /**
     * Province and city live only in this instance's fields, so they start null until saveProvince
     * and saveCity run.
     */
    private String mProvince;
    private String mCity;

    private boolean mIsDisconnect;

    /**
     * Dagger supplies the SP that backs the token lookup and the temp driver entity.
     */
    @Inject
    public UserLocalSource(SP sp) {
        mSP = sp;
    }

    @Override
    public Observable<String> reqLogout(double lat, double lng, String exitAppType) {
        // Only the in-memory token is cleared, and the Observable completes without emitting, so a
        // subscriber's onNext never runs for this call.
        token = null;
        return Observable.empty();
    }

    @Override
    public Observable<DriverEntity> getUserInfo() {
        // Emits whatever is cached at call time, which is null before setUserInfo or after
        // refreshUserInfo.
        return Observable.just(mUserInfo);
    }

    @Override
    public void refreshUserInfo() {
        mUserInfo = null;
    }

    @Override
    public void setUserInfo(DriverEntity driverEntity) {
        this.mUserInfo = driverEntity;
    }

    @Override
    public boolean isLogin() {
        // fall back to the token saved in SP
        if (TextUtils.isEmpty(token)) {
            token = RetrofitRequestTool.getToken(mSP);
        }
        return !TextUtils.isEmpty(token);
    }

    @Override
    public int getCarLevelType() {
        // Without the cached driver (none fetched yet, or refreshUserInfo() dropped it) the level
        // is 0, as the remote source and the socket report before the driver's details arrive.
        return mUserInfo == null ? 0 : mUserInfo.carLevelType;
    }

    @Override
    public void setTempDriverEntity(DriverEntity entity) {
        // The entity goes to SP, not to a field, so getTempDriverEntity always reads it from
        // there.
        mSP.putObject(DRIVER_INFO, entity);
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return mSP.getObject(DRIVER_INFO, DriverEntity.class);
    }

    @Override
    public String getLocalDriverUuid() {
        // With no cached driver the uuid is an empty string rather than null.
        if (mUserInfo == null) {
            return "";
        }
        return TypeUtils.getValue(mUserInfo.uuid);
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        List<AddressVO> originalList = DataSupport.findAll(AddressVO.class);
        // Keeps at most ten entries; with 13 stored, removeCount is 3 and three rows are removed,
        // while with ten or fewer nothing is deleted.
        int removeCount = originalList.size() - 10;
        if (removeCount > 0) {
            for (int i = 0; i < removeCount; i++) {
                // Each pass deletes the row at the front both from the database and from the list,
                // so the next pass finds the following row at index 0.
                originalList.get(0).delete();
                originalList.remove(0);
            }
        }
        // Reversed so the entries that were at the end of the stored list come first.
        Collections.reverse(originalList);
        return originalList;
    }

    @Override
    public void saveProvince(String province) {
        mProvince = province;
    }

    @Override
    public void saveCity(String city) {
        mCity = city;
    }

    @Override
    public String getProvince() {
        return mProvince;
    }

    @Override
    public String getCity() {
        return mCity;
    }

    @Override
    public void setNetworkStatus(boolean isDisconnect) {
        mIsDisconnect = isDisconnect;
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return null;
    }

    @Override
    public Observable<String> reqVerifyCode(String phone) {
        return null;
    }

    @Override
    public Observable<DriverEntity> reqLogin(String phone, String code) {
        return null;
    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return null;
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return null;
    }

    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int page) {
        return null;
    }

    @Override
    public Observable<BillEntity> reqBills(int page, int pageSize, String start_date, String end_data, String order_type) {
        return null;
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return null;
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int page) {
        return null;
    }

    @Override
    public Observable<String> addFeedback(String content, String kind) {
        return null;
    }

    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String id) {
        return null;
    }

    @Override
    public Observable<String> withdrawal(String money, String type, int id, String txt) {
        return null;
    }

    @Override
    public Observable<String> resetPw(String token, String confirm_password) {
        return null;
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String orderuuid, String txt) {
        return null;
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return null;
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int page) {
        return null;
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int pageSize, int currentPage) {
        return null;
    }

    @Override
    public Observable<UpdateMsg> updateMsg(String versionCode, int i) {
        return null;
    }

    @Override
    public Observable<String> deleteAll() {
        return null;
    }

    @Override
    public Observable<String> deleteMsg(String msg_id) {
        return null;
    }

    @Override
    public Observable<String> validate(String phone, String code, int type) {
        return null;
    }

    @Override
    public Observable<String> sendCode(String phone) {
        return null;
    }

    @Override
    public Observable<String> verifyCode(String dsuuid, String code) {
        return null;
    }

    @Override
    public Observable<String> resetPwd(String mobile, String code, String newPwd, String confirmPwd, int funcType) {
        return null;
    }

    @Override
    public Observable<String> uploadErrorMsg(String message, String type) {
        return null;
    }
}

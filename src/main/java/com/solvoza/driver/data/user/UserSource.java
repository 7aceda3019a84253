/*
 * Declares the user data operations, grouped under account, location and business headers.
 * Operations that produce results asynchronously return RxJava 1 Observables. Login state,
 * province, city, driver uuid, car level and the temporary driver entity are read or written
 * synchronously. Callers receive Observable results only by subscribing.
 */
package com.solvoza.driver.data.user;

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
import com.solvoza.driver.module.vo.AddressVO;

import java.util.List;

import rx.Observable;

public interface UserSource {

    /**********************账号**********************/
    Observable<String> reqVerifyCode(String phone);

    /**
     * Takes the phone number and the verify code and yields the driver entity.
     */
    Observable<DriverEntity> reqLogin(String phone, String code);

    /**
     * The position is passed as separate latitude and longitude doubles along with an exit type
     * string.
     */
    Observable<String> reqLogout(double lat, double lng, String exitAppType);

    /**
     * Synchronous check, unlike the Observable-based account calls around it.
     */
    boolean isLogin();

    Observable<DriverEntity> getUserInfo();

    /**
     * Returns nothing; anything it loads is not handed back to the caller.
     */
    void refreshUserInfo();

    void setUserInfo(DriverEntity driverEntity);

    int getCarLevelType();

    /**
     * The interface declares this slot separately from setUserInfo and getUserInfo;
     * getTempDriverEntity is its matching getter.
     */
    void setTempDriverEntity(DriverEntity entity);

    DriverEntity getTempDriverEntity();

    String getLocalDriverUuid();

    /**
     * The int type is passed through as given; the interface puts no range on it.
     */
    Observable<String> validate(String phone, String code, int type);

    Observable<String> sendCode(String phone);

    Observable<String> verifyCode(String dsuuid, String code);

    /**
     * Takes the mobile number, a code, the new password twice and an int funcType.
     */
    Observable<String> resetPwd(String mobile, String code, String newPwd, String confirmPwd, int funcType);

    Observable<String> resetPw(String token, String confirm_password);

    /**********************位置**********************/
    List<AddressVO> getHistoryAddr();

    void saveProvince(String province);

    void saveCity(String city);

    String getProvince();

    String getCity();

    /**
     * Takes a disconnect flag, so true means the network is down, not up.
     */
    void setNetworkStatus(boolean isDisconnect);

    /**********************业务**********************/
    Observable<HomeEntity> reqWorkInfo();

    Observable<List<CancelReasonEntity>> reqCancelMsg();

    Observable<List<ComplainEntity>> reqComplainMsg();

    /**
     * Paged by page number only; no page size is passed, unlike reqBills below.
     */
    Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int page);

    /**
     * Both dates are passed as strings together with an order type string; the page comes before
     * the page size.
     */
    Observable<BillEntity> reqBills(int page, int pageSize, String start_date, String end_data, String order_type);

    Observable<List<ProblemEntity>> getProblems();

    Observable<List<FeedBackEntity>> getFeedbacks(int page);

    Observable<String> addFeedback(String content, String kind);

    Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String id);

    /**
     * The amount is passed as a String while the id is an int.
     */
    Observable<String> withdrawal(String money, String type, int id, String txt);

    Observable<AssessmentEntity> reqAssessment(String orderuuid, String txt);

    Observable<EvaluateEntity> getEvaluates();

    Observable<List<CommentEntity>> getYesterdayEvaluates(int page);

    /**
     * Page size comes before the current page here, the reverse of reqBills, so mind the argument
     * order.
     */
    Observable<List<MessageEntity>> getMsgList(int pageSize, int currentPage);

    /**
     * The version code is a String; the int argument is passed through unnamed.
     */
    Observable<UpdateMsg> updateMsg(String versionCode, int i);

    Observable<String> deleteAll();

    /**
     * Removes one message by its string id, whereas deleteAll takes no argument.
     */
    Observable<String> deleteMsg(String msg_id);

    Observable<String> uploadErrorMsg(String message, String type);
}

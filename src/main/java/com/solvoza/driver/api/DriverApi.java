package com.solvoza.driver.api;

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
import com.solvoza.driver.data.entity.ShareEntity;
import com.solvoza.driver.data.entity.UpdateMsg;
import com.solvoza.driver.data.entity.WithdrawalDetailsEntity;
import com.solvoza.driver.data.entity.WithdrawaleRecordEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 司机相关
 */

public interface DriverApi {


    /**
     * 改变当前工作状态
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("token/work/isWork.yueyue")
    Observable<String> reqDutyStatus(@Field("type") int type);

    /**
     * 打车 - 查看工作信息
     *
     * @return
     */
    @POST("token/order/taxi/home.yueyue")
    Observable<HomeEntity> reqWorkInfo();


    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("common/newIdentify")
    Observable<String> reqVerifyCode(@Field("mobile") String mobile, @Field("noncestr") String noncestr, @Field("sign") String sign);


    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login/login.yueyue")
    Observable<DriverEntity> login(@FieldMap HashMap<String, String> map);


    /**
     * 上班
     *
     * @param lng           onWorkLng
     * @param lat           onWorkLat
     * @param uploadContext uploadText
     */
    @FormUrlEncoded
    @POST("token/work/on.yueyue")
    Observable<String> reqOnDuty(@Field("onWorkLng") double lng,
                                 @Field("onWorkLat") double lat,
                                 @Field("uploadText") String uploadContext);


    /**
     * 下班
     *
     * @param lng           offWorkLng
     * @param lat           offWorkLat
     * @param uploadContext uploadText
     */
    @FormUrlEncoded
    @POST("token/work/off.yueyue")
    Observable<String> reqOffDuty(@Field("offWorkLng") double lng,
                                  @Field("offWorkLat") double lat,
                                  @Field("uploadText") String uploadContext);

    /**
     * 投诉列表
     */
    @POST("tag/complain.yueyue")
    Observable<List<ComplainEntity>> reqComplainMsg();


    /**
     * 取消列表
     *
     * @return
     */
    @POST("tag/cancelMsg.yueyue")
    Observable<List<CancelReasonEntity>> reqCancelMsg();


    /**
     * 获取问题类型
     */
    @POST("tag/problem.yueyue")
    Observable<List<ProblemEntity>> getProblems();

    /**
     * 校验手机号与身份证号
     */
    @FormUrlEncoded
    @POST("user/validate.yueyue")
    Observable<String> validate(@Field("mobile") String mobile, @Field("idcard") String idcard);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("user/reset.yueyue")
    Observable<String> resetPwd(@Field("mobile") String mobile, @Field("identifyCode") String identifyCode, @Field("idcard") String idcard, @Field("password") String newPsw, @Field("type") int type);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("identifyCode/send.yueyue")
    Observable<String> sendCode(@Field("mobile") String mobile);

    /**
     * 验证验证码
     */
    @FormUrlEncoded
    @POST("user/verifyCode.yueyue")
    Observable<String> verifyCode(@Field("mobile") String mobile, @Field("identifyCode") String code);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("token/user/resetByPsw.yueyue")
    Observable<String> resetPw(@Field("newPsw") String newPsw, @Field("oldPsw") String oldPsw);

    /**
     * 账单 获取日，月账单
     */
    @FormUrlEncoded
    @POST("token/accDetail/list.yueyue")
    Observable<BillEntity> reqBills(@Field("nowPage") int page,
                                    @Field("dateType") int dateType,
                                    @Field("start") String start,
                                    @Field("end") String end,
                                    @Field("type") String type); //明细筛选条件


    /**
     * 获取提现详情
     */
    @FormUrlEncoded
    @POST("token/user/cashInfo.yueyue")
    Observable<WithdrawalDetailsEntity> getWithdrawalInfo(@Field("cashUuid") String cashUuid);


    /**
     * 获取用户信息, 状态等信息
     */
    @POST("token/user/info.yueyue")
    Observable<DriverEntity> getUserInfo();


    /**
     * 创建反馈
     */
    @FormUrlEncoded
    @POST("token/feedback/add.yueyue")
    Observable<String> addFeedback(@Field("title") String title, @Field("content") String content);

    /**
     * feedback列表
     */
    @FormUrlEncoded
    @POST("token/feedback/list.yueyue")
    Observable<List<FeedBackEntity>> getFeedbacks(@Field("nowPage") int page);

    /**
     * 获取提现记录
     */
    @FormUrlEncoded
    @POST("token/accDetail/listCash.yueyue")
    Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(@Field("nowPage") int nowPage);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("token/user/cash.yueyue")
    Observable<String> withdrawal(@Field("cash") String cash, @Field("collectNo") String collectNo, @Field("collectType") int collectType, @Field("password") String password);

    /**
     * 获取评价
     */
    @FormUrlEncoded
    @POST("token/user/evaluate.yueyue")
    Observable<List<CommentEntity>> getYesterdayEvaluates(@Field("nowPage") int nowPage);

    /**
     * 获取评价信息
     */
    @POST("token/user/findEvaluateData.yueyue")
    Observable<EvaluateEntity> getEvaluates();

    /**
     * 设置提醒
     */
    @FormUrlEncoded
    @POST("token/user/remind.yueyue")
    Observable<String> setRemindType(@Field("remindType") int remindType, @Field("appointTimeStart") String start, @Field("appointTimeEnd") String end);


    /**
     * 考核信息
     */
    @FormUrlEncoded
    @POST("token/user/examination.yueyue")
    Observable<AssessmentEntity> reqAssessment(@Field("startTime") String start, @Field("endTime") String end);


    /**
     * 一键分享信息
     */
    @POST("token/share/info.yueyue")
    Observable<ShareEntity> shareInfo();


    /**
     * 获取消息
     */
    @FormUrlEncoded
    @POST("token/message/list.yueyue")
    Observable<List<MessageEntity>> getMsgList(@Field("nowPage") int page, @Field("pageType") int pageType);


    /**
     * 更新消息状态
     */
    @FormUrlEncoded
    @POST("token/message/update.yueyue")
    Observable<UpdateMsg> updateMsg(@Field("uuid") String uuid, @Field("status") int status);

    /**
     * 上传错误日志
     *
     * @param errorTime       错误时间
     * @param errorModule     位置
     * @param errorType       错误类型
     * @param errorMsg        错误信息
     * @param terminalId      设备唯一识别码
     * @param terminalVersion APP版本
     * @return
     */
    @FormUrlEncoded
    @POST("token/uploadErrorMsg.yueyue")
    Observable<String> uploadErrorMsg(@Field("errorTime") String errorTime,
                                      @Field("errorModule") String errorModule,
                                      @Field("errorType") String errorType,
                                      @Field("errorMsg") String errorMsg,
                                      @Field("terminalId") String terminalId,
                                      @Field("terminalVersion") String terminalVersion);


    /**
     * 消除消息
     */
    @FormUrlEncoded
    @POST("token/message/homeDel.yueyue")
    Observable<String> deleteMsg(@Field("uuid") String uuid);

    /**
     * 消除全部消息
     */
    @POST("token/message/delAllMsg.yueyue")
    Observable<String> deleteMsg();

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("token/login/logout.yueyue")
    Observable<String> reqLogout(@Field("onWorkLng") double lng,
                                 @Field("onWorkLat") double lat,
                                 @Field("uploadText") String uploadContext);




}

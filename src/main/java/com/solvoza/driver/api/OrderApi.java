package com.solvoza.driver.api;

import com.solvoza.driver.data.entity.CanGrapOrdersEntity;
import com.solvoza.driver.data.entity.CancelDesEntity;
import com.solvoza.driver.data.entity.ComplainResultEntity;
import com.solvoza.driver.data.entity.OrderCostEntity;
import com.solvoza.driver.data.entity.OrderEntity;
import com.solvoza.driver.data.entity.OrderHomeStatusEntity;
import com.solvoza.driver.data.entity.OrderSummaryEntity;
import com.solvoza.driver.data.entity.WaitFare;
import com.solvoza.driver.data.entity.WxpayInfo;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 订单相关
 */

public interface OrderApi {


    /**
     * 打车 - 获取状态
     *
     * @return
     */
    @POST("{apiPath}/status.yueyue")
    Observable<OrderHomeStatusEntity> reqHomeStatus(@Path(value = "apiPath", encoded = true) String apiPath);


    /**
     * 抢订单
     *
     * @param orderUuid 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("{apiPath}/grab.yueyue")
    Observable<OrderEntity> reqGrab(@Path(value = "apiPath", encoded = true) String apiPath, @Field("orderUuid") String orderUuid);


    /**
     * 获取订单详情
     *
     * @param orderUuid 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("{apiPath}/info.yueyue")
    Observable<OrderEntity> reqOrderDetail(@Path(value = "apiPath", encoded = true) String apiPath, @Field("orderUuid") String orderUuid);


    /**
     * 取消行程 - 取消描述/规则
     *
     * @return
     */
    @FormUrlEncoded
    @POST("order/cancelDescription.yueyue")
    Observable<CancelDesEntity> cancelDescription(@Field("orderUuid") String orderUuid);


    /**
     * 订单列表 约车 打车
     *
     * @param page 第一页开始
     * @return
     */
    @FormUrlEncoded
    @POST("{apiPath}/list.yueyue")
    Observable<List<OrderSummaryEntity>> reqOrderList(@Path(value = "apiPath", encoded = true) String apiPath, @Field("nowPage") int page);

    /**
     * 订单列表 约车 打车, 刷新抢单页面
     *
     * @param areaCode 地区code
     * @return
     */
    @FormUrlEncoded
    @POST("order/getFreshAppointmentDetail.yueyue")
    Observable<List<OrderSummaryEntity>> getOrderPool(@Field("areaCode") String areaCode);


    /**
     * 订单 - 获取抢订单数
     */
    @FormUrlEncoded
    @POST("order/getFreshAppointmentCount.yueyue")
    Observable<CanGrapOrdersEntity> canGrapOrders(@Field("areaCode") String areaCode);


    /**
     * 已报名 约车 返回数据形式与 getOrderPool() 相同
     */
    @POST("order/getAppointmentList.yueyue")
    Observable<List<OrderSummaryEntity>> getAppointmentList();

    /**
     * 打车 - 取消行程
     *
     * @param orderUuid 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("order/cancel.yueyue")
    Observable<String> cancelOrder(@Field("orderUuid") String orderUuid, @Field("cancelMsg") String cancelCode, @Field("uploadText") String uploadContext);

    /**
     * 打车 - 点击发车
     *
     * @param orderUuid 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("{apiPath}/depart.yueyue")
    Observable<String> reqDepart(@Path(value = "apiPath", encoded = true) String apiPath, @Field("orderUuid") String orderUuid, @Field("uploadText") String uploadContext);


    /**
     * 打车 - 到达起点 出发点 -> 等待上车
     *
     * @param orderUuid 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("{apiPath}/geton.yueyue")
    Observable<String> reqGetOn(@Path(value = "apiPath", encoded = true) String apiPath,
                                @Field("orderUuid") String orderUuid,
                                @Field("waitMile") double miles,
                                @Field("uploadText") String uploadContext);


    /**
     * 打车 - 等待上车 -> 开始服务
     *
     * @param orderUuid 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("{apiPath}/pickUpPas.yueyue")
    Observable<String> reqPickUpPas(@Path(value = "apiPath", encoded = true) String apiPath, @Field("orderUuid") String orderUuid, @Field("uploadText") String uploadContext);


    /**
     * 打车 - 乘客下车 -> 到达终点
     *
     * @param orderUuid   订单id
     * @param distance    行驶里程
     * @param destAddress 目的地点名
     * @param destLng     目的地坐标：经度
     * @param destLat     目的地坐标：纬度
     * @param destCity    目的地城市
     * @return
     */
    @FormUrlEncoded
    @POST("{apiPath}/arrive.yueyue")
    Observable<String> reqArrive(@Path(value = "apiPath", encoded = true) String apiPath,
                                 @Field("orderUuid") String orderUuid,
                                 @Field("tripDistance") double distance,
                                 @Field("destAddress") String destAddress,
                                 @Field("destDetailAddress") String destDetailAddress,
                                 @Field("destCity") String destCity,
                                 @Field("destLng") double destLng,
                                 @Field("destLat") double destLat,
                                 @Field("uploadText") String uploadContext);


    /**
     * 打车 - 刷新订单费用
     *
     * @param orderUuid 订单id
     */
    @FormUrlEncoded
    @POST("order/rushFare.yueyue")
    Observable<String> rushFare(@Field("orderUuid") String orderUuid);


    /**
     * 打车 - 上传实际费用 -> 待付款
     *
     * @param orderUuid  订单id
     * @param actualFare 实际费用
     * @return
     */
    @FormUrlEncoded
    @POST("{apiPath}/updFare.yueyue")
    Observable<String> reqUpdateFare(@Path(value = "apiPath", encoded = true) String apiPath, @Field("orderUuid") String orderUuid, @Field("actualFare") double actualFare);


    /**
     * 指定订单待付款金额
     *
     * @param orderUuid
     * @return
     */
    @FormUrlEncoded
    @POST("specialOrder/orderFare.yueyue")
    Observable<OrderCostEntity> orderFare(@Field("orderUuid") String orderUuid);

    /**
     * 等待计费
     *
     * @param orderUuid
     * @return
     */
    @FormUrlEncoded
    @POST("order/waitFare.yueyue")
    Observable<WaitFare> waitFare(@Field("orderUuid") String orderUuid);


    /**
     * 确认费用
     *
     * @param orderUuid        订单id
     * @param highwayFare      高速费
     * @param roadBridgeFare   路桥费
     * @param otherFare        其他费用
     * @param uploadText
     * @return
     */
    @FormUrlEncoded
    @POST("specialOrder/confirmFare.yueyue")
    Observable<String> confirmFare(@Field("orderUuid") String orderUuid, @Field("highwayFare") Integer highwayFare, @Field("roadBridgeFare") Integer roadBridgeFare,
                                   @Field("otherFare") Integer otherFare, @Field("uploadText") String uploadText);


    /**
     * 指定订单实时费用
     *
     * @param orderUuid
     * @return
     */
    @FormUrlEncoded
    @POST("specialOrder/getRealtimeFare.yueyue")
    Observable<OrderCostEntity> getRealtimeFare(@Field("orderUuid") String orderUuid);


    /**
     * 获取费用项列表
     *
     * @param orderUuid
     * @return
     */
    @FormUrlEncoded
    @POST("order/fareItems.yueyue")
    Observable<OrderCostEntity> fareItems(@Field("orderUuid") String orderUuid);


    /**
     * 投诉乘客
     *
     * @param orderUuid  订单id
     * @param contents 投诉内容
     * @return
     */
    @FormUrlEncoded
    @POST("complaint/add.yueyue")
    Observable<String> complainOrder(@Field("orderUuid") String orderUuid,
                                     @Field("contents") String contents,
                                     @Field("remark") String remark);


    /**
     * 判断是否进行过投诉
     *
     * @param orderUuid 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("order/isComplain.yueyue")
    Observable<ComplainResultEntity> isComplain(@Field("orderUuid") String orderUuid);


    /**
     * 支付宝支付方式
     *
     * @param orderUuid 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("pay/alipay/tradeUrl")
    Observable<String> payByAlipay(@Field("orderUuid") String orderUuid);


    /**
     * 微信支付方式
     *
     * @param orderUuid 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("pay/wx/tradeUrl")
    Observable<WxpayInfo> payByWechat(@Field("orderUuid") String orderUuid, @Field("spbillCreateIp") String ip);

    /**
     * 余额支付
     *
     * @param orderUuid 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("pay/balance/tradeUrl")
    Observable<String> payByBalance(@Field("orderUuid") String orderUuid);


    /**
     * 收取现金
     *
     * @param orderUuid 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("order/receiveCash.yueyue")
    Observable<String> receiveCash(@Field("orderUuid") String orderUuid, @Field("uploadText") String uploadContext);

}

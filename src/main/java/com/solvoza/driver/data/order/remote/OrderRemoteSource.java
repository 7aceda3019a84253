/*
 * Turns each order operation into a single OrderApi call and returns that Observable as is, with
 * no caching, retry or error mapping here. Home status, grab, detail, list, depart, boarding,
 * pickup, arrival and fare update add a path segment from getApiPath. getApiPath asks
 * UserRepository for the driver type on each request, so a type saved at login or cleared at
 * logout shows up on the next call. Cancel, pool, appointment, fare lookup, complaint and payment
 * calls take no segment and reach one endpoint for every driver type.
 */
package com.solvoza.driver.data.order.remote;

import com.solvoza.driver.api.OrderApi;
import com.solvoza.driver.config.DriverType;
import com.solvoza.driver.data.entity.CanGrapOrdersEntity;
import com.solvoza.driver.data.entity.CancelDesEntity;
import com.solvoza.driver.data.entity.ComplainResultEntity;
import com.solvoza.driver.data.entity.OrderCostEntity;
import com.solvoza.driver.data.entity.OrderEntity;
import com.solvoza.driver.data.entity.OrderHomeStatusEntity;
import com.solvoza.driver.data.entity.OrderSummaryEntity;
import com.solvoza.driver.data.entity.WaitFare;
import com.solvoza.driver.data.entity.WxpayInfo;
import com.solvoza.driver.data.order.OrderSource;
import com.solvoza.driver.data.user.UserRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Thin wrapper over OrderApi for the network half of OrderSource. The apiPath part of a path is
 * read from the driver type at call time.
 */
public class OrderRemoteSource implements OrderSource {

    /**
     * The only object that talks to the server; every request below goes through it.
     */
    private final OrderApi mOrderApi;
    /**
     * Used only for the driver type in getApiPath.
     */
    private final UserRepository mUserRepository;

    @Inject
    public OrderRemoteSource(OrderApi orderApi, UserRepository userRepository) {
        this.mOrderApi = orderApi;
        this.mUserRepository = userRepository;
    }

    /**
     * Special-car drivers use their own order paths; the other types share the common ones.
     */
    private String getApiPath() {
        // Example: a stored type equal to DriverType.SPECIAL gives "specialOrder"; any other
        // value, including the app's car type used before login, gives "order".
        return mUserRepository.getDriverType() == DriverType.SPECIAL ? "specialOrder" : "order";
    }

    @Override
    public Observable<List<String>> ignoreList() {
        // The repository serves the ignore list from OrderLocalSource, so these two methods are
        // not reached through it.
        return null;
    }

    @Override
    public void ignoringOrder(String orderUuid) {

    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mOrderApi.reqHomeStatus(getApiPath());
    }

    @Override
    public Observable<OrderEntity> reqGrab(String orderUuid) {
        return mOrderApi.reqGrab(getApiPath(), orderUuid);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean refresh) {
        // refresh is not sent; a first load and a reload make the same request.
        return mOrderApi.reqOrderDetail(getApiPath(), orderUuid);
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderUuid) {
        // No path segment here, so cancel descriptions come from one endpoint for every driver
        // type.
        return mOrderApi.cancelDescription(orderUuid);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int page) {
        return mOrderApi.reqOrderList(getApiPath(), page);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getOrderPool(String areaCode) {
        // areaCode alone selects the pool; driver type plays no part.
        return mOrderApi.getOrderPool(areaCode);
    }

    @Override
    public Observable<CanGrapOrdersEntity> canGrapOrders(String areaCode) {
        return mOrderApi.canGrapOrders(areaCode);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getAppointmentList() {
        return mOrderApi.getAppointmentList();
    }

    @Override
    public Observable<String> reqCancelOrder(String orderUuid, String cancelMsg, String uploadText) {
        // The OrderApi method is named cancelOrder, but the three arguments pass through in the
        // same order.
        return mOrderApi.cancelOrder(orderUuid, cancelMsg, uploadText);
    }

    @Override
    public Observable<String> reqDepart(String orderUuid, String uploadText) {
        return mOrderApi.reqDepart(getApiPath(), orderUuid, uploadText);
    }

    @Override
    public Observable<String> reqGetOn(String orderUuid, double waitMile, String uploadText) {
        // waitMile is forwarded as is, together with the type-specific path.
        return mOrderApi.reqGetOn(getApiPath(), orderUuid, waitMile, uploadText);
    }

    @Override
    public Observable<String> reqPickUpPas(String orderUuid, String uploadText) {
        return mOrderApi.reqPickUpPas(getApiPath(), orderUuid, uploadText);
    }

    @Override
    public Observable<String> reqArrive(String orderUuid, double distance, String destAddress, String destDetailAddress, String destCity, double destLng, double destLat, String uploadText) {
        // The path segment comes first, then the eight arguments in interface order, with destLng
        // before destLat.
        return mOrderApi.reqArrive(getApiPath(), orderUuid, distance, destAddress, destDetailAddress, destCity, destLng, destLat, uploadText);
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        return mOrderApi.rushFare(orderUuid);
    }

    @Override
    public Observable<String> reqUpdateFare(String orderUuid, double actualFare) {
        // The only fare call that is type-specific; rushFare, orderFare, waitFare and confirmFare
        // use no segment.
        return mOrderApi.reqUpdateFare(getApiPath(), orderUuid, actualFare);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return mOrderApi.orderFare(orderUuid);
    }

    @Override
    public Observable<WaitFare> waitFare(String orderUuid) {
        return mOrderApi.waitFare(orderUuid);
    }

    @Override
    public Observable<String> confirmFare(String orderUuid, Integer highwayFare, Integer roadBridgeFare, Integer otherFare, String uploadText) {
        return mOrderApi.confirmFare(orderUuid, highwayFare, roadBridgeFare, otherFare, uploadText);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderUuid) {
        return mOrderApi.getRealtimeFare(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderUuid) {
        // Maps to OrderApi.fareItems; along with cancelOrder, this is one of the two places where
        // the names differ.
        return mOrderApi.fareItems(orderUuid);
    }

    @Override
    public Observable<String> complainOrder(String orderUuid, String contents, String remark) {
        return mOrderApi.complainOrder(orderUuid, contents, remark);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderUuid) {
        return mOrderApi.isComplain(orderUuid);
    }

    @Override
    public Observable<String> payByAlipay(String orderUuid) {
        return mOrderApi.payByAlipay(orderUuid);
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderUuid, String ip) {
        // ip goes to the server with the order uuid, and the reply is emitted as WxpayInfo.
        return mOrderApi.payByWechat(orderUuid, ip);
    }

    @Override
    public Observable<String> payByBalance(String orderUuid) {
        return mOrderApi.payByBalance(orderUuid);
    }

    @Override
    public Observable<String> receiveCash(String orderUuid, String uploadText) {
        return mOrderApi.receiveCash(orderUuid, uploadText);
    }
}

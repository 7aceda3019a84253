/*
 * Gives the app one OrderSource for all order work by handing each call, unchanged, to one of two
 * injected sources. The ignored-order pair reaches OrderLocalSource, which reads and writes SP on
 * the calling thread. Every other method returns the Observable that OrderRemoteSource builds, so
 * the remote source decides the request path and any errors reach the subscriber as they are.
 * Beyond these two references the repository keeps no state, so calls may come in any order.
 */
package com.solvoza.driver.data.order;

import com.solvoza.driver.data.entity.CanGrapOrdersEntity;
import com.solvoza.driver.data.entity.CancelDesEntity;
import com.solvoza.driver.data.entity.ComplainResultEntity;
import com.solvoza.driver.data.entity.OrderCostEntity;
import com.solvoza.driver.data.entity.OrderEntity;
import com.solvoza.driver.data.entity.OrderHomeStatusEntity;
import com.solvoza.driver.data.entity.OrderSummaryEntity;
import com.solvoza.driver.data.entity.WaitFare;
import com.solvoza.driver.data.entity.WxpayInfo;
import com.solvoza.driver.data.order.local.OrderLocalSource;
import com.solvoza.driver.data.order.remote.OrderRemoteSource;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The ignore list goes to the local source, every request to the remote source.
 */
public class OrderRepository implements OrderSource {

    /**
     * Only ignoreList and ignoringOrder use this source; none of its order-request methods are
     * called from here.
     */
    private final OrderLocalSource mLocalSource;
    /**
     * Receives every server call and picks the special-car or common path itself, so nothing in
     * this class depends on driver type.
     */
    private final OrderRemoteSource mRemoteSource;

    /**
     * OrderRepository_Factory supplies both sources through injection; nothing here builds them.
     */
    @Inject
    public OrderRepository(OrderLocalSource localSource, OrderRemoteSource remoteSource) {
        this.mLocalSource = localSource;
        this.mRemoteSource = remoteSource;
    }

    @Override
    public Observable<List<String>> ignoreList() {
        // The list is read when this method runs, not on subscription, so uuids ignored after the
        // call are missing from what is emitted.
        return mLocalSource.ignoreList();
    }

    @Override
    public void ignoringOrder(String orderUuid) {
        // Writes to SP at once on the caller's thread; an empty uuid or one already stored leaves
        // the saved list as it was.
        mLocalSource.ignoringOrder(orderUuid);
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        // The remote source adds the driver-type path, so special-car and other drivers reach
        // different endpoints for the same call.
        return mRemoteSource.reqHomeStatus();
    }

    @Override
    public Observable<OrderEntity> reqGrab(String orderUuid) {
        // A successful grab emits the OrderEntity for that uuid; failures arrive as the
        // Observable's error.
        return mRemoteSource.reqGrab(orderUuid);
    }

    /**
     * Every call asks the server; refresh only tells a first load from a reload.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean refresh) {
        // The remote source does not send refresh on, so true and false produce the same request.
        return mRemoteSource.reqOrderDetail(orderUuid, refresh);
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderUuid) {
        return mRemoteSource.cancelDescription(orderUuid);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int page) {
        // page is passed through as given; no bound or default is applied here.
        return mRemoteSource.reqOrderList(page);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getOrderPool(String areaCode) {
        // areaCode alone chooses the pool; the remote source adds no driver-type path for this
        // call.
        return mRemoteSource.getOrderPool(areaCode);
    }

    @Override
    public Observable<CanGrapOrdersEntity> canGrapOrders(String areaCode) {
        return mRemoteSource.canGrapOrders(areaCode);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getAppointmentList() {
        return mRemoteSource.getAppointmentList();
    }

    @Override
    public Observable<String> reqCancelOrder(String orderUuid, String cancelMsg, String uploadText) {
        return mRemoteSource.reqCancelOrder(orderUuid, cancelMsg, uploadText);
    }

    @Override
    public Observable<String> reqDepart(String orderUuid, String uploadText) {
        return mRemoteSource.reqDepart(orderUuid, uploadText);
    }

    /**
     * waitMile travels with the boarding request unchanged; no unit conversion happens on this
     * side.
     */
    @Override
    public Observable<String> reqGetOn(String orderUuid, double waitMile, String uploadText) {
        return mRemoteSource.reqGetOn(orderUuid, waitMile, uploadText);
    }

    @Override
    public Observable<String> reqPickUpPas(String orderUuid, String uploadText) {
        return mRemoteSource.reqPickUpPas(orderUuid, uploadText);
    }

    @Override
    public Observable<String> reqArrive(String orderUuid, double distance, String destAddress, String destDetailAddress, String destCity, double destLng, double destLat, String uploadText) {
        // All eight arguments keep their order; destLng comes before destLat, the reverse of
        // LatLng's constructor.
        return mRemoteSource.reqArrive(orderUuid, distance, destAddress, destDetailAddress, destCity, destLng, destLat, uploadText);
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        return mRemoteSource.rushFare(orderUuid);
    }

    @Override
    public Observable<String> reqUpdateFare(String orderUuid, double actualFare) {
        // actualFare is sent as given, with no rounding on the client.
        return mRemoteSource.reqUpdateFare(orderUuid, actualFare);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return mRemoteSource.orderFare(orderUuid);
    }

    @Override
    public Observable<WaitFare> waitFare(String orderUuid) {
        return mRemoteSource.waitFare(orderUuid);
    }

    @Override
    public Observable<String> confirmFare(String orderUuid, Integer highwayFare, Integer roadBridgeFare, Integer otherFare, String uploadText) {
        // The three extra charges are boxed Integers and are forwarded as they are, including any
        // null.
        return mRemoteSource.confirmFare(orderUuid, highwayFare, roadBridgeFare, otherFare, uploadText);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderUuid) {
        return mRemoteSource.getRealtimeFare(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderUuid) {
        return mRemoteSource.reqFareItems(orderUuid);
    }

    @Override
    public Observable<String> complainOrder(String orderUuid, String contents, String remark) {
        return mRemoteSource.complainOrder(orderUuid, contents, remark);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderUuid) {
        return mRemoteSource.isComplain(orderUuid);
    }

    @Override
    public Observable<String> payByAlipay(String orderUuid) {
        return mRemoteSource.payByAlipay(orderUuid);
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderUuid, String ip) {
        // Emits the WxpayInfo values the client hands to WeChat Pay; ip is forwarded as given.
        return mRemoteSource.payByWechat(orderUuid, ip);
    }

    @Override
    public Observable<String> payByBalance(String orderUuid) {
        return mRemoteSource.payByBalance(orderUuid);
    }

    @Override
    public Observable<String> receiveCash(String orderUuid, String uploadText) {
        // uploadText goes with the cash confirmation, as it does with the other status changes
        // that take it.
        return mRemoteSource.receiveCash(orderUuid, uploadText);
    }
}

/*
 * Declares every order operation the app uses as Rx Observables plus one void write, grouped into
 * ignored orders, order progress, fares, complaints and payment. OrderRepository implements all of
 * it by delegation, sending the ignore-list pair to OrderLocalSource and everything else to
 * OrderRemoteSource. Callers subscribe to the returned Observable to get the single result or the
 * error.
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

import java.util.List;

import rx.Observable;

/**
 * Contract shared by the repository and both sources. Each source handles only part of it.
 */
public interface OrderSource {

    /**********************忽略的订单**********************/
    /**
     * Emits the stored uuids once, an empty list when none are stored.
     */
    Observable<List<String>> ignoreList();

    /**
     * Adds one uuid to the stored list; OrderLocalSource skips an empty uuid and one already
     * present.
     */
    void ignoringOrder(String orderUuid);

    /**********************订单**********************/
    Observable<OrderHomeStatusEntity> reqHomeStatus();

    /**
     * Requests the order by uuid and emits the resulting OrderEntity.
     */
    Observable<OrderEntity> reqGrab(String orderUuid);

    /**
     * The remote implementation does not send refresh, so both values make the same request.
     */
    Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean refresh);

    Observable<CancelDesEntity> cancelDescription(String orderUuid);

    /**
     * page is forwarded as a plain int with no bound checks in any implementation shown.
     */
    Observable<List<OrderSummaryEntity>> reqOrderList(int page);

    Observable<List<OrderSummaryEntity>> getOrderPool(String areaCode);

    Observable<CanGrapOrdersEntity> canGrapOrders(String areaCode);

    Observable<List<OrderSummaryEntity>> getAppointmentList();

    /**
     * uploadText appears on each status change and is forwarded unchanged alongside the other
     * arguments.
     */
    Observable<String> reqCancelOrder(String orderUuid, String cancelMsg, String uploadText);

    Observable<String> reqDepart(String orderUuid, String uploadText);

    /**
     * waitMile is a double sent together with the boarding request.
     */
    Observable<String> reqGetOn(String orderUuid, double waitMile, String uploadText);

    Observable<String> reqPickUpPas(String orderUuid, String uploadText);

    /**
     * destLng is declared before destLat; callers must keep that order.
     */
    Observable<String> reqArrive(String orderUuid, double distance, String destAddress, String destDetailAddress,
                                 String destCity, double destLng, double destLat, String uploadText);

    /**********************费用**********************/
    Observable<String> rushFare(String orderUuid);

    Observable<String> reqUpdateFare(String orderUuid, double actualFare);

    Observable<OrderCostEntity> orderFare(String orderUuid);

    /**
     * Emits a WaitFare holding the charge and the seconds waited.
     */
    Observable<WaitFare> waitFare(String orderUuid);

    /**
     * The three extra charges are nullable Integers rather than int.
     */
    Observable<String> confirmFare(String orderUuid, Integer highwayFare, Integer roadBridgeFare,
                                   Integer otherFare, String uploadText);

    Observable<OrderCostEntity> getRealtimeFare(String orderUuid);

    Observable<OrderCostEntity> reqFareItems(String orderUuid);

    /**********************投诉**********************/
    Observable<String> complainOrder(String orderUuid, String contents, String remark);

    Observable<ComplainResultEntity> isComplain(String orderUuid);

    /**********************支付**********************/
    Observable<String> payByAlipay(String orderUuid);

    /**
     * ip is sent with the order uuid, and the result is the WxpayInfo parameter set.
     */
    Observable<WxpayInfo> payByWechat(String orderUuid, String ip);

    Observable<String> payByBalance(String orderUuid);

    Observable<String> receiveCash(String orderUuid, String uploadText);
}

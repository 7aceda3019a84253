/*
 * Stores the uuids of orders the driver chose to ignore, as one JSON array in SP. Each read parses
 * that array afresh. Each write reads the list, appends the new uuid and saves the whole array
 * back, so no in-memory copy has to be kept in step with SP. mSP arrives by field injection after
 * construction and must be set before either method runs. The order-request methods are not used;
 * OrderRepository sends those to OrderRemoteSource.
 */
package com.solvoza.driver.data.order.local;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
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
import com.cynemex.utils.SP;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Keeps the uuids of ignored orders in SP as a JSON array under IGNORE_LIST.
 */
public class OrderLocalSource implements OrderSource {

    /**
     * SP key for the array; changing it leaves lists saved under the old key unread.
     */
    private static final String IGNORE_LIST = "ignore_list";

    /**
     * Set by OrderLocalSource_MembersInjector after the no-argument constructor returns, so it is
     * still null inside the constructor.
     */
    @Inject
    SP mSP;

    /**
     * Empty because the only dependency arrives by field injection.
     */
    @Inject
    public OrderLocalSource() {
    }

    @Override
    public Observable<List<String>> ignoreList() {
        // getIgnoreList runs now, not when a subscriber arrives, so the list emitted is the state
        // at the moment of this call.
        return Observable.just(getIgnoreList());
    }

    @Override
    public void ignoringOrder(String orderUuid) {
        // Keeps null and empty strings out of the stored array.
        if (TextUtils.isEmpty(orderUuid)) {
            return;
        }
        List<String> list = getIgnoreList();
        // Keeps the array free of duplicates, and a repeated uuid skips the write entirely.
        // Example: stored [a]; ignoring a leaves SP untouched, and ignoring b saves ["a","b"].
        if (!list.contains(orderUuid)) {
            list.add(orderUuid);
            // Saves the whole updated array, replacing the previous value under the key.
            mSP.putString(IGNORE_LIST, JSON.toJSONString(list));
        }
    }

    private List<String> getIgnoreList() {
        // A missing key reads back as the empty default, which the next line turns into a fresh
        // list.
        String json = mSP.getString(IGNORE_LIST, "");
        // Returns a new list on each call, so ignoringOrder can add to it without touching SP
        // until the write.
        return TextUtils.isEmpty(json) ? new ArrayList<>() : JSON.parseArray(json, String.class);
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        // Order requests go to OrderRemoteSource; the repository never calls this method or the
        // other request methods below.
        return null;
    }

    @Override
    public Observable<OrderEntity> reqGrab(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean refresh) {
        return null;
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderUuid) {
        return null;
    }

    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int page) {
        return null;
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getOrderPool(String areaCode) {
        return null;
    }

    @Override
    public Observable<CanGrapOrdersEntity> canGrapOrders(String areaCode) {
        return null;
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getAppointmentList() {
        return null;
    }

    @Override
    public Observable<String> reqCancelOrder(String orderUuid, String cancelMsg, String uploadText) {
        return null;
    }

    @Override
    public Observable<String> reqDepart(String orderUuid, String uploadText) {
        return null;
    }

    @Override
    public Observable<String> reqGetOn(String orderUuid, double waitMile, String uploadText) {
        return null;
    }

    @Override
    public Observable<String> reqPickUpPas(String orderUuid, String uploadText) {
        return null;
    }

    @Override
    public Observable<String> reqArrive(String orderUuid, double distance, String destAddress, String destDetailAddress, String destCity, double destLng, double destLat, String uploadText) {
        return null;
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> reqUpdateFare(String orderUuid, double actualFare) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<WaitFare> waitFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> confirmFare(String orderUuid, Integer highwayFare, Integer roadBridgeFare, Integer otherFare, String uploadText) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> complainOrder(String orderUuid, String contents, String remark) {
        return null;
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> payByAlipay(String orderUuid) {
        return null;
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderUuid, String ip) {
        return null;
    }

    @Override
    public Observable<String> payByBalance(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> receiveCash(String orderUuid, String uploadText) {
        return null;
    }
}

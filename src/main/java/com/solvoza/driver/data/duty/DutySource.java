/*
 * Declares the contract for duty data: a work flag that is set and read synchronously, duty status
 * and on/off-duty requests returned as Observables of String, and listener settings that are
 * stored, read and requested per user id.
 */
package com.solvoza.driver.data.duty;

import com.solvoza.driver.data.entity.OrderListenerEntity;

import rx.Observable;

public interface DutySource{
    /**********************工作状态**********************/
    void setWorkStatus(Boolean isWork);

    Boolean isWork();

    Observable<String> reqDutyStatus(boolean onLine);

    Observable<String> reqOnDuty(double lat, double lon, String address);

    Observable<String> reqOffDuty(double lat, double lon, String address);

    /*****************************设置*********************************/
    void saveListenerSetting(String userId, OrderListenerEntity listenerEntity);

    OrderListenerEntity getListenerSetting(String userId);

    Observable<OrderListenerEntity> reqListenerSetting(String userId);

    /**
     * Unlike the other listener methods, this one takes no user id, only the three setting values.
     */
    Observable<String> reqSaveListenerSetting(int distance, String bussinessType, String billType);

}

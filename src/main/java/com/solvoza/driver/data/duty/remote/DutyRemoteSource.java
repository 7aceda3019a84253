/*
 * Sends duty requests to DriverApi and returns its observables unchanged. reqDutyStatus ignores
 * forceNetwork and sends the driver type taken from UserRepository. reqOnDuty and reqOffDuty pass
 * coordinates and address through as given. reqSaveListenerSetting maps onto setRemindType. The
 * methods for the in-memory work flag and the stored listener settings do nothing here.
 */
package com.solvoza.driver.data.duty.remote;

import com.solvoza.driver.api.DriverApi;
import com.solvoza.driver.data.duty.DutySource;
import com.solvoza.driver.data.entity.OrderListenerEntity;
import com.solvoza.driver.data.user.UserRepository;

import javax.inject.Inject;

import rx.Observable;

public class DutyRemoteSource implements DutySource{

    private DriverApi mDriverApi;
    private UserRepository mUserRepository;

    @Inject
    public DutyRemoteSource(DriverApi api, UserRepository repository){
        this.mDriverApi = api;
        this.mUserRepository = repository;
    }

    @Override
    public Observable<String> reqDutyStatus(boolean forceNetwork) {
        // The driver type is read on every call, so a change in UserRepository applies to the next
        // request.
        return mDriverApi.reqDutyStatus(mUserRepository.getDriverType());
    }

    @Override
    public Observable<String> reqOnDuty(double lat, double lng, String address) {
        return mDriverApi.reqOnDuty(lat, lng, address);
    }

    @Override
    public Observable<String> reqOffDuty(double lat, double lng, String address) {
        return mDriverApi.reqOffDuty(lat, lng, address);
    }

    @Override
    public void setWorkStatus(Boolean status) {

    }

    @Override
    public Boolean isWork() {
        return null;
    }

    @Override
    public Observable<OrderListenerEntity> reqListenerSetting(String userId) {
        return null;
    }

    @Override
    public Observable<String> reqSaveListenerSetting(int type, String prefer, String category) {
        // The arguments go to setRemindType in the same order: type, prefer, category.
        return mDriverApi.setRemindType(type, prefer, category);
    }

    @Override
    public OrderListenerEntity getListenerSetting(String userId) {
        return null;
    }

    @Override
    public void saveListenerSetting(String userId, OrderListenerEntity entity) {

    }
}

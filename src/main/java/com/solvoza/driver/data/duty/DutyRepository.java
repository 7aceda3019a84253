package com.solvoza.driver.data.duty;

import com.solvoza.driver.config.DutyStatus;
import com.solvoza.driver.data.duty.local.DutyLocalSource;
import com.solvoza.driver.data.duty.remote.DutyRemoteSource;
import com.solvoza.driver.data.entity.OrderListenerEntity;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The work status is cached by the local source once the server has told it or a duty change went
 * through; listening settings are kept locally per user and saved remotely.
 */
@Singleton
public class DutyRepository implements DutySource {

    private final DutyLocalSource mLocalSource;
    private final DutyRemoteSource mRemoteSource;

    @Inject
    public DutyRepository(DutyLocalSource localSource, DutyRemoteSource remoteSource) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
    }

    @Override
    public void setWorkStatus(Boolean isWork) {
        mLocalSource.setWorkStatus(isWork);
    }

    @Override
    public Boolean isWork() {
        return mLocalSource.isWork();
    }

    /**
     * refresh asks the server; otherwise the cached status answers, and the server only when
     * nothing is cached yet.
     */
    @Override
    public Observable<String> reqDutyStatus(boolean refresh) {
        Observable<String> remote = mRemoteSource.reqDutyStatus(true)
                .doOnNext(status -> mLocalSource.setWorkStatus(DutyStatus.ON_DUTY.equals(status)));
        if (refresh) {
            return remote;
        }
        return mLocalSource.reqDutyStatus(false).switchIfEmpty(remote);
    }

    @Override
    public Observable<String> reqOnDuty(double lng, double lat, String address) {
        return mRemoteSource.reqOnDuty(lng, lat, address)
                .doOnNext(s -> mLocalSource.setWorkStatus(true));
    }

    @Override
    public Observable<String> reqOffDuty(double lng, double lat, String address) {
        return mRemoteSource.reqOffDuty(lng, lat, address)
                .doOnNext(s -> mLocalSource.setWorkStatus(false));
    }

    @Override
    public void saveListenerSetting(String userId, OrderListenerEntity listenerEntity) {
        mLocalSource.saveListenerSetting(userId, listenerEntity);
    }

    @Override
    public OrderListenerEntity getListenerSetting(String userId) {
        return mLocalSource.getListenerSetting(userId);
    }

    /**
     * The server has no call that returns the settings, so the stored ones answer.
     */
    @Override
    public Observable<OrderListenerEntity> reqListenerSetting(String userId) {
        return Observable.just(mLocalSource.getListenerSetting(userId));
    }

    @Override
    public Observable<String> reqSaveListenerSetting(int distance, String bussinessType, String billType) {
        return mRemoteSource.reqSaveListenerSetting(distance, bussinessType, billType);
    }
}

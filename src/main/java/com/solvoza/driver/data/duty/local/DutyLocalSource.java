/*
 * Holds the duty (on/off work) flag in memory and keeps per-user order-listener settings in SP.
 * setWorkStatus must run first, or reqDutyStatus emits nothing and isWork returns null. Listener
 * settings are saved and read under the key "set-" plus the user id, and the read side never
 * returns null.
 */
package com.solvoza.driver.data.duty.local;

import android.text.TextUtils;

import com.solvoza.driver.data.duty.DutySource;
import com.solvoza.driver.data.entity.OrderListenerEntity;
import com.cynemex.utils.SP;

import javax.inject.Inject;

import rx.Observable;

public class DutyLocalSource implements DutySource{
    private SP mSP;
    /**
     * Stays null until setWorkStatus is called; both reqDutyStatus and isWork read it, so the flag
     * is lost when this instance is dropped.
     */
    private Boolean mWork;

    @Inject
    public DutyLocalSource(SP sp) {
        this.mSP = sp;
    }

    @Override
    public Observable<String> reqDutyStatus(boolean cache) {
        // 未缓存上班状态时不发射数据
        if (mWork == null){
            return Observable.empty();
        }
        // The cache argument is not consulted; after setWorkStatus(true) this emits "2", after
        // false it emits "1".
        return Observable.just(mWork ? "2" : "1");
    }

    @Override
    public Observable<String> reqOnDuty(double lat, double lng, String address) {
        return null;
    }

    @Override
    public Observable<String> reqOffDuty(double lat, double lng, String address) {
        return null;
    }

    @Override
    public Observable<String> reqSaveListenerSetting(int type, String prefer, String category) {
        return null;
    }

    @Override
    public void setWorkStatus(Boolean status) {
        mWork = status;
    }

    @Override
    public Boolean isWork() {
        return mWork;
    }

    @Override
    public Observable<OrderListenerEntity> reqListenerSetting(String userId) {
        return null;
    }

    @Override
    public OrderListenerEntity getListenerSetting(String userId) {
        // A null or empty id yields a fresh default entity, as does a missing SP entry below, so
        // callers always get an object.
        if (TextUtils.isEmpty(userId)){
            return new OrderListenerEntity();
        }
        // This key must stay identical to the one in saveListenerSetting, or saved settings are
        // never found.
        OrderListenerEntity entity =  mSP.getObject("set-" + userId , OrderListenerEntity.class);
        return entity == null ? new OrderListenerEntity() : entity;
    }

    @Override
    public void saveListenerSetting(String userId, OrderListenerEntity entity) {
        if (entity == null || TextUtils.isEmpty(userId)){
            return;
        }
        mSP.putObject("set-" + userId , entity);
    }
}

/*
 * Declares Retrofit endpoints that return RxJava Observables, used for payment follow-up by order
 * UUID and for fetching config data; no request is sent until an Observable is subscribed.
 */
package com.solvoza.driver.api;

import com.solvoza.driver.data.entity.ConfigEntity;
import com.solvoza.driver.data.entity.GovernEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CommonApi {

    @FormUrlEncoded
    @POST("pay/callback")
    Observable<String> payCallback(@Field("orderUuid") String orderUuid);

    /**
     * Form-encoded, so orderUuid goes in the request body, as it does for payCallback.
     */
    @FormUrlEncoded
    @POST("order/removePayCache.yueyue")
    Observable<String> removePayCache(@Field("orderUuid") String orderUuid);

    @POST("driver/getGovern.yueyue")
    Observable<GovernEntity> getGovern();

    /**
     * Posts with no fields; the response must convert to a list of ConfigEntity.
     */
    @POST("driver/variable.yueyue")
    Observable<List<ConfigEntity>> variable();
}

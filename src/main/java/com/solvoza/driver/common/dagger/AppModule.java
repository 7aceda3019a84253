/*
 * Dagger module that provides the context it was built with, an SP made from that context, and
 * three Retrofit APIs built from ApiConfig.getHost() and the SP. Every binding is a singleton, so
 * each is created once per component and then reused.
 */
package com.solvoza.driver.common.dagger;

import android.content.Context;

import com.solvoza.driver.api.ApiConfig;
import com.solvoza.driver.api.CommonApi;
import com.solvoza.driver.api.DriverApi;
import com.solvoza.driver.api.OrderApi;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide bindings: the application context, its SP and the Retrofit APIs on ApiConfig's host.
 */
@Module
public class AppModule {

    private final Context mContext;

    public AppModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mContext;
    }

    @Provides
    @Singleton
    SP provideSP(Context context) {
        // Built from the injected context, which provideContext resolves to mContext.
        return new SP(context);
    }

    @Provides
    @Singleton
    DriverApi provideDriverApi(SP sp) {
        // The host is read when the API is first created and, as a singleton, the API keeps it, so
        // ApiConfig.setHost has to run before the first injection of any of these APIs.
        return RetrofitRequestTool.getRetrofit(ApiConfig.getHost(), sp).create(DriverApi.class);
    }

    @Provides
    @Singleton
    OrderApi provideOrderApi(SP sp) {
        return RetrofitRequestTool.getRetrofit(ApiConfig.getHost(), sp).create(OrderApi.class);
    }

    @Provides
    @Singleton
    CommonApi provideCommonApi(SP sp) {
        return RetrofitRequestTool.getRetrofit(ApiConfig.getHost(), sp).create(CommonApi.class);
    }
}

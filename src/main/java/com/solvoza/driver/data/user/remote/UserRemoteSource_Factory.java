/*
 * Dagger factory for UserRemoteSource. It holds providers for DriverApi and Context, and on each
 * get call it asks both providers for an instance and passes them to the package-private
 * constructor, so each call yields a new source with its own user-info cache and timer.
 */
package com.solvoza.driver.data.user.remote;

import android.content.Context;

import com.solvoza.driver.api.DriverApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteSource_Factory implements Factory<UserRemoteSource> {

    private final Provider<DriverApi> driverApiProvider;

    private final Provider<Context> contextProvider;

    public UserRemoteSource_Factory(Provider<DriverApi> driverApiProvider, Provider<Context> contextProvider) {
        this.driverApiProvider = driverApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserRemoteSource get() {
        return new UserRemoteSource(driverApiProvider.get(), contextProvider.get());
    }

    /**
     * Static entry point that wraps both providers unchanged.
     */
    public static Factory<UserRemoteSource> create(Provider<DriverApi> driverApiProvider, Provider<Context> contextProvider) {
        return new UserRemoteSource_Factory(driverApiProvider, contextProvider);
    }
}

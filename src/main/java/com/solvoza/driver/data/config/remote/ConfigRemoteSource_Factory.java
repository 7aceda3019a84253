/*
 * Supplies ConfigRemoteSource to Dagger. It must stay in the same package, because the source's
 * constructor is package-private.
 */
package com.solvoza.driver.data.config.remote;

import com.solvoza.driver.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRemoteSource_Factory implements Factory<ConfigRemoteSource> {
  private final Provider<CommonApi> commonApiProvider;

  public ConfigRemoteSource_Factory(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public ConfigRemoteSource get() {
    // Builds a new source on every call, using the CommonApi that the provider returns at that
    // moment.
    return new ConfigRemoteSource(commonApiProvider.get());
  }

  public static Factory<ConfigRemoteSource> create(Provider<CommonApi> commonApiProvider) {
    return new ConfigRemoteSource_Factory(commonApiProvider);
  }
}

/*
 * Creates OrderRemoteSource for Dagger by asking an OrderApi provider and a UserRepository
 * provider for one value each on every get.
 */
package com.solvoza.driver.data.order.remote;

import com.solvoza.driver.api.OrderApi;
import com.solvoza.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemoteSource_Factory implements Factory<OrderRemoteSource> {
  private final Provider<OrderApi> orderApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderRemoteSource_Factory(
      Provider<OrderApi> orderApiProvider, Provider<UserRepository> userRepositoryProvider) {
    this.orderApiProvider = orderApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderRemoteSource get() {
    // The UserRepository passed in here is the one getApiPath reads the driver type from on every
    // order request.
    return new OrderRemoteSource(orderApiProvider.get(), userRepositoryProvider.get());
  }

  public static Factory<OrderRemoteSource> create(
      Provider<OrderApi> orderApiProvider, Provider<UserRepository> userRepositoryProvider) {
    // Static entry point that pairs the factory with its two providers.
    return new OrderRemoteSource_Factory(orderApiProvider, userRepositoryProvider);
  }
}

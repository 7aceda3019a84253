/*
 * Builds an OrderRepository for Dagger by taking one OrderLocalSource and one OrderRemoteSource
 * from its providers each time get is called.
 */
package com.solvoza.driver.data.order;

import com.solvoza.driver.data.order.local.OrderLocalSource;
import com.solvoza.driver.data.order.remote.OrderRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<OrderLocalSource> localSourceProvider;

  private final Provider<OrderRemoteSource> remoteSourceProvider;

  public OrderRepository_Factory(
      Provider<OrderLocalSource> localSourceProvider,
      Provider<OrderRemoteSource> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public OrderRepository get() {
    // Each get makes a new repository; whether the two sources are shared between them depends on
    // how their providers are scoped.
    return new OrderRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  /**
   * Static entry point that wires the factory to its two providers.
   */
  public static Factory<OrderRepository> create(
      Provider<OrderLocalSource> localSourceProvider,
      Provider<OrderRemoteSource> remoteSourceProvider) {
    return new OrderRepository_Factory(localSourceProvider, remoteSourceProvider);
  }
}

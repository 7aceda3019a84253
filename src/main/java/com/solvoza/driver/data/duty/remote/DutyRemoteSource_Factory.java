/*
 * Dagger factory that builds a new DutyRemoteSource on each get call, passing a DriverApi and a
 * UserRepository from their providers. create only wraps the two providers into this factory.
 */
package com.solvoza.driver.data.duty.remote;

import com.solvoza.driver.api.DriverApi;
import com.solvoza.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyRemoteSource_Factory implements Factory<DutyRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DutyRemoteSource_Factory(
      Provider<DriverApi> driverApiProvider, Provider<UserRepository> userRepositoryProvider) {
    this.driverApiProvider = driverApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DutyRemoteSource get() {
    // Both providers are asked on every get, so whether instances are shared depends on how they
    // were bound.
    return new DutyRemoteSource(driverApiProvider.get(), userRepositoryProvider.get());
  }

  public static Factory<DutyRemoteSource> create(
      Provider<DriverApi> driverApiProvider, Provider<UserRepository> userRepositoryProvider) {
    return new DutyRemoteSource_Factory(driverApiProvider, userRepositoryProvider);
  }
}

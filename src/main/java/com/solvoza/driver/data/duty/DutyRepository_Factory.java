/*
 * Builds DutyRepository instances for Dagger from a DutyLocalSource provider and a
 * DutyRemoteSource provider. It holds both providers and calls them only inside get().
 */
package com.solvoza.driver.data.duty;

import com.solvoza.driver.data.duty.local.DutyLocalSource;
import com.solvoza.driver.data.duty.remote.DutyRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyRepository_Factory implements Factory<DutyRepository> {
  private final Provider<DutyLocalSource> localSourceProvider;

  private final Provider<DutyRemoteSource> remoteSourceProvider;

  public DutyRepository_Factory(
      Provider<DutyLocalSource> localSourceProvider,
      Provider<DutyRemoteSource> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public DutyRepository get() {
    // Each call makes a new repository. The arguments go local first, then remote, and that order
    // has to match the DutyRepository constructor.
    return new DutyRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  /**
   * Wraps the providers without calling them.
   */
  public static Factory<DutyRepository> create(
      Provider<DutyLocalSource> localSourceProvider,
      Provider<DutyRemoteSource> remoteSourceProvider) {
    return new DutyRepository_Factory(localSourceProvider, remoteSourceProvider);
  }
}

/*
 * Builds UserRepository instances for dependency injection. It holds providers for the local
 * source, the remote source and the SP value. create() wraps the three providers in a factory, and
 * each get() asks every provider for a value and passes the three values to a new UserRepository.
 */
package com.solvoza.driver.data.user;

import com.solvoza.driver.data.user.local.UserLocalSource;
import com.solvoza.driver.data.user.remote.UserRemoteSource;
import com.cynemex.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserLocalSource> localSourceProvider;

  private final Provider<UserRemoteSource> remoteSourceProvider;

  private final Provider<SP> spProvider;

  public UserRepository_Factory(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> spProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.spProvider = spProvider;
  }

  @Override
  public UserRepository get() {
    // Each call asks all three providers again and constructs a fresh repository, because this
    // factory keeps no instance of its own.
    return new UserRepository(localSourceProvider.get(), remoteSourceProvider.get(), spProvider.get());
  }

  public static Factory<UserRepository> create(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> spProvider) {
    return new UserRepository_Factory(localSourceProvider, remoteSourceProvider, spProvider);
  }
}

/*
 * Builds ConfigRepository instances for Dagger from two providers, one for the local source and
 * one for the remote source.
 */
package com.solvoza.driver.data.config;

import com.solvoza.driver.data.config.local.ConfigLocalSource;
import com.solvoza.driver.data.config.remote.ConfigRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigLocalSource> localSourceProvider;

  private final Provider<ConfigRemoteSource> remoteSourceProvider;

  public ConfigRepository_Factory(
      Provider<ConfigLocalSource> localSourceProvider,
      Provider<ConfigRemoteSource> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public ConfigRepository get() {
    // Each get() builds a new ConfigRepository and asks each provider for its dependency at that
    // moment; the arguments must follow the constructor's order, local source first.
    return new ConfigRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without calling them.
   */
  public static Factory<ConfigRepository> create(
      Provider<ConfigLocalSource> localSourceProvider,
      Provider<ConfigRemoteSource> remoteSourceProvider) {
    return new ConfigRepository_Factory(localSourceProvider, remoteSourceProvider);
  }
}

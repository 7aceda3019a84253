/*
 * Supplies a DriverApi by handing the SP from spProvider to the module's provideDriverApi method
 * on every get.
 */
package com.solvoza.driver.common.dagger;

import com.solvoza.driver.api.DriverApi;
import com.cynemex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for creating {@link DriverApi} instances using
 * {@link AppModule#provideDriverApi(SP)}.
 */
public final class AppModule_ProvideDriverApiFactory implements Factory<DriverApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  public AppModule_ProvideDriverApiFactory(AppModule module, Provider<SP> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  @Override
  public DriverApi get() {
    // Rejects a null result with NullPointerException carrying this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(
        module.provideDriverApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerAppComponent caches this factory through DoubleCheck, so the module method runs once per
   * component.
   */
  public static Factory<DriverApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideDriverApiFactory(module, spProvider);
  }
}

/*
 * Supplies a CommonApi by passing the SP that spProvider currently yields into the module's
 * provideCommonApi method.
 */
package com.solvoza.driver.common.dagger;

import com.solvoza.driver.api.CommonApi;
import com.cynemex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for creating {@link CommonApi} instances using
 * {@link AppModule#provideCommonApi(SP)}.
 */
public final class AppModule_ProvideCommonApiFactory implements Factory<CommonApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  public AppModule_ProvideCommonApiFactory(AppModule module, Provider<SP> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  @Override
  public CommonApi get() {
    // A null from the module raises NullPointerException with this message instead of reaching
    // callers.
    return Preconditions.checkNotNull(
        module.provideCommonApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerAppComponent wraps this factory in DoubleCheck, so get runs at most once per component.
   */
  public static Factory<CommonApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideCommonApiFactory(module, spProvider);
  }
}

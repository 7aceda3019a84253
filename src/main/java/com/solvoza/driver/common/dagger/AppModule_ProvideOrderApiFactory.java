/*
 * Supplies an OrderApi by feeding the SP from spProvider into the module's provideOrderApi method
 * each time get is called.
 */
package com.solvoza.driver.common.dagger;

import com.solvoza.driver.api.OrderApi;
import com.cynemex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for creating {@link OrderApi} instances using
 * {@link AppModule#provideOrderApi(SP)}.
 */
public final class AppModule_ProvideOrderApiFactory implements Factory<OrderApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  public AppModule_ProvideOrderApiFactory(AppModule module, Provider<SP> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  @Override
  public OrderApi get() {
    // A null from provideOrderApi fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideOrderApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerAppComponent wraps the result in DoubleCheck, so one OrderApi serves the whole
   * component.
   */
  public static Factory<OrderApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideOrderApiFactory(module, spProvider);
  }
}

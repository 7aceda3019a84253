/*
 * Dagger factory that wraps AMapModule's provider method. Each get() calls
 * provideAMapContractView() on the stored module and throws a NullPointerException on a null
 * result. DaggerAMapComponent obtains it through create() when it initializes.
 */
package com.solvoza.driver.module.amap.dagger;

import com.solvoza.driver.module.amap.AMapContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no cached view; every get() asks the module again.
 */
public final class AMapModule_ProvideAMapContractViewFactory implements Factory<AMapContract.View> {
  private final AMapModule module;

  public AMapModule_ProvideAMapContractViewFactory(AMapModule module) {
    this.module = module;
  }

  @Override
  public AMapContract.View get() {
    // A null view is rejected only when first requested, not when the module is built.
    return Preconditions.checkNotNull(
        module.provideAMapContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AMapContract.View> create(AMapModule module) {
    return new AMapModule_ProvideAMapContractViewFactory(module);
  }
}

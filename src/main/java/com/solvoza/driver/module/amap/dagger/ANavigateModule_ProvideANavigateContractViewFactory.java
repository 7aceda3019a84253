/*
 * Dagger factory that wraps ANavigateModule's provider method. Each get() calls
 * provideANavigateContractView() on the stored module and throws a NullPointerException if the
 * result is null. create() builds a factory around a given module.
 */
package com.solvoza.driver.module.amap.dagger;

import com.solvoza.driver.module.amap.ANavigateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no cached view; each get() asks the module again, so it sees whatever the module holds at
 * that time.
 */
public final class ANavigateModule_ProvideANavigateContractViewFactory implements Factory<ANavigateContract.View> {
  private final ANavigateModule module;

  public ANavigateModule_ProvideANavigateContractViewFactory(ANavigateModule module) {
    this.module = module;
  }

  @Override
  public ANavigateContract.View get() {
    // A null view is rejected only when first requested, not when the module is built.
    return Preconditions.checkNotNull(
        module.provideANavigateContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ANavigateContract.View> create(ANavigateModule module) {
    return new ANavigateModule_ProvideANavigateContractViewFactory(module);
  }
}

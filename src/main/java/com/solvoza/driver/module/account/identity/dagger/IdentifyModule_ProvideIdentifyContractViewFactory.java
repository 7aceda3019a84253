/*
 * Dagger factory that turns IdentifyModule's provider method into a Provider. Each get() calls
 * provideIdentifyContractView() on the stored module and throws a NullPointerException if that
 * returns null. DaggerIdentifyComponent obtains it through create() in its initialize().
 */
package com.solvoza.driver.module.account.identity.dagger;

import com.solvoza.driver.module.account.identity.IdentifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no cached view; every get() asks the module again.
 */
public final class IdentifyModule_ProvideIdentifyContractViewFactory implements Factory<IdentifyContract.View> {
  private final IdentifyModule module;

  public IdentifyModule_ProvideIdentifyContractViewFactory(IdentifyModule module) {
    this.module = module;
  }

  @Override
  public IdentifyContract.View get() {
    // A null view is rejected only when first requested, not when the module is built.
    return Preconditions.checkNotNull(
        module.provideIdentifyContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdentifyContract.View> create(IdentifyModule module) {
    return new IdentifyModule_ProvideIdentifyContractViewFactory(module);
  }
}

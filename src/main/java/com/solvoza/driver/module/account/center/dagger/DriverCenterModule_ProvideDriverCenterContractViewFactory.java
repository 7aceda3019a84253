/*
 * Wraps DriverCenterModule's provide method as a Dagger Factory. It calls that method on every
 * get() and fails if the result is null, for example when the module was constructed with a null
 * view. create() is a static shortcut for the constructor.
 */
package com.solvoza.driver.module.account.center.dagger;

import com.solvoza.driver.module.account.center.DriverCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverCenterModule_ProvideDriverCenterContractViewFactory
    implements Factory<DriverCenterContract.View> {
  private final DriverCenterModule module;

  public DriverCenterModule_ProvideDriverCenterContractViewFactory(DriverCenterModule module) {
    this.module = module;
  }

  @Override
  public DriverCenterContract.View get() {
    // checkNotNull fails with this message instead of letting a null view reach the presenter.
    return Preconditions.checkNotNull(
        module.provideDriverCenterContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverCenterContract.View> create(DriverCenterModule module) {
    return new DriverCenterModule_ProvideDriverCenterContractViewFactory(module);
  }
}

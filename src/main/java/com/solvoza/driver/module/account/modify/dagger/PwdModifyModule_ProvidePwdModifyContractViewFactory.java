/*
 * Adapts PwdModifyModule's provides method to a Factory. Each get asks the module for its view and
 * rejects a null result with a NullPointerException, so a module built with a null view fails only
 * when the presenter is created.
 */
package com.solvoza.driver.module.account.modify.dagger;

import com.solvoza.driver.module.account.modify.PwdModifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PwdModifyModule_ProvidePwdModifyContractViewFactory
    implements Factory<PwdModifyContract.View> {
  private final PwdModifyModule module;

  public PwdModifyModule_ProvidePwdModifyContractViewFactory(PwdModifyModule module) {
    this.module = module;
  }

  @Override
  public PwdModifyContract.View get() {
    return Preconditions.checkNotNull(
        module.providePwdModifyContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PwdModifyContract.View> create(PwdModifyModule module) {
    return new PwdModifyModule_ProvidePwdModifyContractViewFactory(module);
  }
}

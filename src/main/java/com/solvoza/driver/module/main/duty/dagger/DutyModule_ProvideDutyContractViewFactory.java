/*
 * Provides the duty view. On each call, get() asks DutyModule for its stored view and throws a
 * NullPointerException carrying a message when that view is null.
 */
package com.solvoza.driver.module.main.duty.dagger;

import com.solvoza.driver.module.main.duty.DutyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DutyModule_ProvideDutyContractViewFactory implements Factory<DutyContract.View> {
  private final DutyModule module;

  public DutyModule_ProvideDutyContractViewFactory(DutyModule module) {
    this.module = module;
  }

  @Override
  public DutyContract.View get() {
    // A null view is rejected only when first requested, not when the module is built.
    return Preconditions.checkNotNull(
        module.provideDutyContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing is read from it until get().
   */
  public static Factory<DutyContract.View> create(DutyModule module) {
    return new DutyModule_ProvideDutyContractViewFactory(module);
  }
}

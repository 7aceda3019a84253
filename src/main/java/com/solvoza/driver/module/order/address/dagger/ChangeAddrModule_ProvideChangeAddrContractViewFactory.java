/*
 * Lets Dagger obtain ChangeAddrContract.View by calling provideChangeAddrContractView on the held
 * module, once per get(). create is the static way to wrap a module and is what
 * DaggerChangeAddrComponent uses.
 */
package com.solvoza.driver.module.order.address.dagger;

import com.solvoza.driver.module.order.address.ChangeAddrContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeAddrModule_ProvideChangeAddrContractViewFactory implements Factory<ChangeAddrContract.View> {
  /**
   * Kept as given; a null module fails only when get() dereferences it.
   */
  private final ChangeAddrModule module;

  public ChangeAddrModule_ProvideChangeAddrContractViewFactory(ChangeAddrModule module) {
    this.module = module;
  }

  @Override
  public ChangeAddrContract.View get() {
    // A null view is rejected only when first requested, not when the module is built.
    return Preconditions.checkNotNull(
        module.provideChangeAddrContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeAddrContract.View> create(ChangeAddrModule module) {
    return new ChangeAddrModule_ProvideChangeAddrContractViewFactory(module);
  }
}

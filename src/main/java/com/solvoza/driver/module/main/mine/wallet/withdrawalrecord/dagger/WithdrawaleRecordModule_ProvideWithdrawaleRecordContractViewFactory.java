/*
 * Adapts WithdrawaleRecordModule to a Factory of its view: create wraps a module, and each get
 * calls the module's provide method afresh and passes the result through
 * Preconditions.checkNotNull.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory implements Factory<WithdrawaleRecordContract.View> {
  private final WithdrawaleRecordModule module;

  public WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory(WithdrawaleRecordModule module) {
    this.module = module;
  }

  @Override
  public WithdrawaleRecordContract.View get() {
    // A null view is rejected only when first requested, not when the module is built.
    return Preconditions.checkNotNull(
        module.provideWithdrawaleRecordContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create does not check module for null; a null module fails with NullPointerException on the
   * first get instead.
   */
  public static Factory<WithdrawaleRecordContract.View> create(WithdrawaleRecordModule module) {
    return new WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory(module);
  }
}

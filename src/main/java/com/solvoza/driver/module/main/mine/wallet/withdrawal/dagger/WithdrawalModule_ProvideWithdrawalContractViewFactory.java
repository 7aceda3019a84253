/*
 * Wraps a WithdrawalModule as a Factory so the view binding can be obtained on demand, with each
 * get() calling the module's provider method and rejecting a null result.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawal.dagger;

import com.solvoza.driver.module.main.mine.wallet.withdrawal.WithdrawalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalModule_ProvideWithdrawalContractViewFactory
    implements Factory<WithdrawalContract.View> {
  private final WithdrawalModule module;

  public WithdrawalModule_ProvideWithdrawalContractViewFactory(WithdrawalModule module) {
    this.module = module;
  }

  @Override
  public WithdrawalContract.View get() {
    // Throws NullPointerException with this message if the module was built with a null view,
    // because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideWithdrawalContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawalContract.View> create(WithdrawalModule module) {
    return new WithdrawalModule_ProvideWithdrawalContractViewFactory(module);
  }
}

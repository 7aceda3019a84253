/*
 * Adapts WithdrawDetailsModule's provider method to the Factory interface: each get calls the
 * module again and returns its view. create is the entry point the component uses when wiring the
 * presenter.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory implements Factory<WithdrawDetailsContract.View> {
  private final WithdrawDetailsModule module;

  public WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory(WithdrawDetailsModule module) {
    this.module = module;
  }

  @Override
  public WithdrawDetailsContract.View get() {
    // A module built with a null view fails here with a NullPointerException carrying this
    // message, not later inside the presenter.
    return Preconditions.checkNotNull(
        module.provideWithdrawDetailsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawDetailsContract.View> create(WithdrawDetailsModule module) {
    return new WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory(module);
  }
}

/*
 * Provides the login view. On each call, get() asks LoginModule for its stored view and throws a
 * NullPointerException carrying a message when that view is null.
 */
package com.solvoza.driver.module.login.dagger;

import com.solvoza.driver.module.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginContractViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideLoginContractViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    // A null view is rejected only when first requested, not when the module is built.
    return Preconditions.checkNotNull(
        module.provideLoginContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing is read from it until get().
   */
  public static Factory<LoginContract.View> create(LoginModule module) {
    return new LoginModule_ProvideLoginContractViewFactory(module);
  }
}

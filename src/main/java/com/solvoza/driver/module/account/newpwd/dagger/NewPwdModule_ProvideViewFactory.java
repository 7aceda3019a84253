/*
 * Dagger factory for the NewPwdContract.View of the NewPwdModule it was built with: create is the
 * static way to build one, and each get() calls provideView again.
 */
package com.solvoza.driver.module.account.newpwd.dagger;

import com.solvoza.driver.module.account.newpwd.NewPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewPwdModule_ProvideViewFactory implements Factory<NewPwdContract.View> {
  private final NewPwdModule module;

  public NewPwdModule_ProvideViewFactory(NewPwdModule module) {
    this.module = module;
  }

  @Override
  public NewPwdContract.View get() {
    // A null from provideView throws NullPointerException carrying this message, so injection
    // never receives a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewPwdContract.View> create(NewPwdModule module) {
    return new NewPwdModule_ProvideViewFactory(module);
  }
}

/*
 * Dagger factory that supplies HelpCenterContract.View by calling the module's provider method on
 * every get(); create() is the static entry point components use to build it.
 */
package com.solvoza.driver.module.main.mine.help.dragger;

import com.solvoza.driver.module.main.mine.help.HelpCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterModule_ProvideHelpCenterContractViewFactory
    implements Factory<HelpCenterContract.View> {
  private final HelpCenterModule module;

  public HelpCenterModule_ProvideHelpCenterContractViewFactory(HelpCenterModule module) {
    this.module = module;
  }

  @Override public HelpCenterContract.View get() {
    // A module built with a null view makes this throw a NullPointerException with the given
    // message instead of returning null.
    return Preconditions.checkNotNull(
        module.provideHelpCenterContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpCenterContract.View> create(HelpCenterModule module) {
    return new HelpCenterModule_ProvideHelpCenterContractViewFactory(module);
  }
}

/*
 * Adapts SettingModule's view method into a provider. Each get call asks the module again and
 * throws NullPointerException if it returns null. A module built with a null view therefore fails
 * at injection, not at creation.
 */
package com.solvoza.driver.module.main.mine.setting.dagger;

import com.solvoza.driver.module.main.mine.setting.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingContractViewFactory
    implements Factory<SettingContract.View> {
  private final SettingModule module;

  public SettingModule_ProvideSettingContractViewFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSettingContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component calls this once while setting up, with the module taken from its builder.
   */
  public static Factory<SettingContract.View> create(SettingModule module) {
    return new SettingModule_ProvideSettingContractViewFactory(module);
  }
}

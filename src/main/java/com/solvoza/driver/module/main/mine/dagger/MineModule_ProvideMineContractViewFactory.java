/*
 * Adapts MineModule.provideMineContractView to a Factory. Each get calls the module again, and
 * since mView is only set in the constructor, the same view comes back every time.
 */
package com.solvoza.driver.module.main.mine.dagger;

import com.solvoza.driver.module.main.mine.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProvideMineContractViewFactory
    implements Factory<MineContract.View> {
  private final MineModule module;

  public MineModule_ProvideMineContractViewFactory(MineModule module) {
    this.module = module;
  }

  /**
   * A MineModule built with a null view fails here on the first get, with NullPointerException,
   * not when the module is constructed.
   */
  @Override
  public MineContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMineContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.View> create(MineModule module) {
    return new MineModule_ProvideMineContractViewFactory(module);
  }
}

/*
 * Lets Dagger obtain PriceCheckContract.View by calling the module's provideView once per get();
 * create is the static way to wrap a module in this factory.
 */
package com.solvoza.driver.module.order.price.dagger;

import com.solvoza.driver.module.order.price.PriceCheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceCheckModule_ProvideViewFactory implements Factory<PriceCheckContract.View> {
  /**
   * Kept as given; a null module fails only when get() dereferences it.
   */
  private final PriceCheckModule module;

  public PriceCheckModule_ProvideViewFactory(PriceCheckModule module) {
    this.module = module;
  }

  @Override
  public PriceCheckContract.View get() {
    // A null view is rejected only when first requested, not when the module is built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PriceCheckContract.View> create(PriceCheckModule module) {
    return new PriceCheckModule_ProvideViewFactory(module);
  }
}

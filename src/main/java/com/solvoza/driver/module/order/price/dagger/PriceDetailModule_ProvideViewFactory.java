/*
 * Hands the price-detail screen's view to the dependency graph. get calls the module's provideView
 * on every request, with no caching, and throws a NullPointerException when that returns null.
 * create does the same as calling the constructor.
 */
package com.solvoza.driver.module.order.price.dagger;

import com.solvoza.driver.module.order.price.PriceDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceDetailModule_ProvideViewFactory implements Factory<PriceDetailContract.View> {
  /**
   * Held for the factory's whole life; every get call goes back to this module.
   */
  private final PriceDetailModule module;

  public PriceDetailModule_ProvideViewFactory(PriceDetailModule module) {
    this.module = module;
  }

  @Override
  public PriceDetailContract.View get() {
    // A null view is rejected only when first requested, not when the module is built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PriceDetailContract.View> create(PriceDetailModule module) {
    return new PriceDetailModule_ProvideViewFactory(module);
  }
}

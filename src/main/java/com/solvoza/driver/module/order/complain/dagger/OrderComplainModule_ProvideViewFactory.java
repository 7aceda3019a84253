/*
 * Lets Dagger obtain OrderComplainContract.View by calling the module's provideView once per
 * get(); the static create wraps a module in a new factory.
 */
package com.solvoza.driver.module.order.complain.dagger;

import com.solvoza.driver.module.order.complain.OrderComplainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderComplainModule_ProvideViewFactory implements Factory<OrderComplainContract.View> {
  /**
   * Stored as given; a null module only fails once get() dereferences it.
   */
  private final OrderComplainModule module;

  public OrderComplainModule_ProvideViewFactory(OrderComplainModule module) {
    this.module = module;
  }

  @Override
  public OrderComplainContract.View get() {
    // A null view is rejected only when first requested, not when the module is built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderComplainContract.View> create(OrderComplainModule module) {
    return new OrderComplainModule_ProvideViewFactory(module);
  }
}

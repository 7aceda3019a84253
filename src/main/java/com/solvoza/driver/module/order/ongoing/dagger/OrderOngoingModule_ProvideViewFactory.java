/*
 * Lets Dagger obtain OrderOngoingContract.View by calling the module's provideView once per get();
 * the static create wraps a module in a new factory.
 */
package com.solvoza.driver.module.order.ongoing.dagger;

import com.solvoza.driver.module.order.ongoing.OrderOngoingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderOngoingModule_ProvideViewFactory implements Factory<OrderOngoingContract.View> {
  /**
   * Stored as given; a null module only fails once get() dereferences it.
   */
  private final OrderOngoingModule module;

  public OrderOngoingModule_ProvideViewFactory(OrderOngoingModule module) {
    this.module = module;
  }

  @Override
  public OrderOngoingContract.View get() {
    // A null view is rejected only when first requested, not when the module is built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderOngoingContract.View> create(OrderOngoingModule module) {
    return new OrderOngoingModule_ProvideViewFactory(module);
  }
}

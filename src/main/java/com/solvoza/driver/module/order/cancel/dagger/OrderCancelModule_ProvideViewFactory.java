/*
 * Lets Dagger obtain OrderCancelContract.View by calling the module's provideView once per get();
 * create is the static way to wrap a module in this factory.
 */
package com.solvoza.driver.module.order.cancel.dagger;

import com.solvoza.driver.module.order.cancel.OrderCancelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderCancelModule_ProvideViewFactory implements Factory<OrderCancelContract.View> {
  /**
   * Kept as given; a null module fails only when get() dereferences it.
   */
  private final OrderCancelModule module;

  public OrderCancelModule_ProvideViewFactory(OrderCancelModule module) {
    this.module = module;
  }

  @Override
  public OrderCancelContract.View get() {
    // A null view is rejected only when first requested, not when the module is built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderCancelContract.View> create(OrderCancelModule module) {
    return new OrderCancelModule_ProvideViewFactory(module);
  }
}

/*
 * Lets Dagger obtain OrderPayContract.View by calling provideOrderPayContractView on the held
 * module, once per get(); DaggerOrderPayComponent builds it through the static create.
 */
package com.solvoza.driver.module.order.pay.dagger;

import com.solvoza.driver.module.order.pay.OrderPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPayModule_ProvideOrderPayContractViewFactory implements Factory<OrderPayContract.View> {
  /**
   * Kept as given; a null module fails only when get() dereferences it.
   */
  private final OrderPayModule module;

  public OrderPayModule_ProvideOrderPayContractViewFactory(OrderPayModule module) {
    this.module = module;
  }

  @Override
  public OrderPayContract.View get() {
    // A null view is rejected only when first requested, not when the module is built.
    return Preconditions.checkNotNull(
        module.provideOrderPayContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderPayContract.View> create(OrderPayModule module) {
    return new OrderPayModule_ProvideOrderPayContractViewFactory(module);
  }
}

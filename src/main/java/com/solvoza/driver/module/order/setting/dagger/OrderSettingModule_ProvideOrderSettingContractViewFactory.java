/*
 * Adapts OrderSettingModule to the Factory interface. Each get asks the module for its view and
 * throws if the module returns null. As a result, a module built with a null view fails only when
 * the view is requested, rather than when the component is built.
 */
package com.solvoza.driver.module.order.setting.dagger;

import com.solvoza.driver.module.order.setting.OrderSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSettingModule_ProvideOrderSettingContractViewFactory
    implements Factory<OrderSettingContract.View> {
  private final OrderSettingModule module;

  public OrderSettingModule_ProvideOrderSettingContractViewFactory(OrderSettingModule module) {
    this.module = module;
  }

  @Override
  public OrderSettingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOrderSettingContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderSettingContract.View> create(OrderSettingModule module) {
    return new OrderSettingModule_ProvideOrderSettingContractViewFactory(module);
  }
}

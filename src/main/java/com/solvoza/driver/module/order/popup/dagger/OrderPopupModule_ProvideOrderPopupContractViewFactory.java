/*
 * Adapts OrderPopupModule's view method to Dagger's Factory interface. Each get calls the module
 * again and turns a null result into a NullPointerException with the message below. A module built
 * with a null view therefore fails when the view is first requested, not when the module is
 * created.
 */
package com.solvoza.driver.module.order.popup.dagger;

import com.solvoza.driver.module.order.popup.OrderPopupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPopupModule_ProvideOrderPopupContractViewFactory
        implements Factory<OrderPopupContract.View> {
    private final OrderPopupModule module;

    public OrderPopupModule_ProvideOrderPopupContractViewFactory(OrderPopupModule module) {
        this.module = module;
    }

    @Override
    public OrderPopupContract.View get() {
        return Preconditions.checkNotNull(
                module.provideOrderPopupContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderPopupContract.View> create(OrderPopupModule module) {
        return new OrderPopupModule_ProvideOrderPopupContractViewFactory(module);
    }
}

/*
 * Holds the view handed in by its creator and returns that same instance as the
 * OrderPopupContract.View binding, with no null check here.
 */
package com.solvoza.driver.module.order.popup.dagger;

import com.solvoza.driver.module.order.popup.OrderPopupContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderPopupModule {
    private OrderPopupContract.View mView;

    public OrderPopupModule(OrderPopupContract.View view) {
        this.mView = view;
    }

    @Provides
    OrderPopupContract.View provideOrderPopupContractView() {
        return mView;
    }

}

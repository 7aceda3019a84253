/*
 * Holds the view passed at construction and returns that same instance whenever
 * OrderPayContract.View is required; null is stored as given.
 */
package com.solvoza.driver.module.order.pay.dagger;

import com.solvoza.driver.module.order.pay.OrderPayContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderPayModule {
    private OrderPayContract.View mView;

    public OrderPayModule(OrderPayContract.View view) {
        mView = view;
    }

    @Provides
    OrderPayContract.View provideOrderPayContractView() {
        return mView;
    }
}

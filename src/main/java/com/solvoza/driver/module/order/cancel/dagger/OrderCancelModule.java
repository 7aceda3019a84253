/*
 * Keeps the view given at construction and returns that same instance whenever the order-cancel
 * graph asks for an OrderCancelContract.View.
 */
package com.solvoza.driver.module.order.cancel.dagger;

import com.solvoza.driver.module.order.cancel.OrderCancelContract;

import dagger.Provides;

@dagger.Module
public class OrderCancelModule {

    private OrderCancelContract.View mView;

    public OrderCancelModule(OrderCancelContract.View view){
        mView = view;
    }

    @Provides
    OrderCancelContract.View provideView() {
        return mView;
    }
}

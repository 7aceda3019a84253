/*
 * Keeps the view passed in at construction and hands that same instance to the graph whenever the
 * view is requested.
 */
package com.solvoza.driver.module.order.list.dagger;

import com.solvoza.driver.module.order.list.OrderListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderListModule {

    private OrderListContract.View mView;

    public OrderListModule(OrderListContract.View unboundedOrderListContract) {
        this.mView = unboundedOrderListContract;
    }

    @Provides
    OrderListContract.View provideOrderListContractView() {
        return mView;
    }
}

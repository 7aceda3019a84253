/*
 * Carries a fragment-supplied view into the object graph: the constructor stores it, and
 * provideView returns that same reference on every request.
 */
package com.solvoza.driver.module.order.ongoing.dagger;

import com.solvoza.driver.module.order.ongoing.OrderOngoingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderOngoingModule {

    private OrderOngoingContract.View mView;

    public OrderOngoingModule(OrderOngoingContract.View view) {
        mView = view;
    }

    @Provides
    OrderOngoingContract.View provideView() {
        return mView;
    }
}

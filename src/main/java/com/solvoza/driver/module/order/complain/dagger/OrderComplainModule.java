/*
 * Holds the view passed to its constructor and returns that same instance whenever the component
 * needs an OrderComplainContract.View for the presenter.
 */
package com.solvoza.driver.module.order.complain.dagger;

import com.solvoza.driver.module.order.complain.OrderComplainContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderComplainModule {
    private OrderComplainContract.View mView;

    public OrderComplainModule(OrderComplainContract.View view){
        mView=view;
    }

    @Provides
    OrderComplainContract.View provideView(){
        return this.mView;
    }


}

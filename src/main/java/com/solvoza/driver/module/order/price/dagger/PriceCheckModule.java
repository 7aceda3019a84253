/*
 * Holds the view given at construction and returns that same object whenever the graph asks for
 * PriceCheckContract.View.
 */
package com.solvoza.driver.module.order.price.dagger;

import com.solvoza.driver.module.order.price.PriceCheckContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PriceCheckModule {
    private PriceCheckContract.View mView;

    public PriceCheckModule(PriceCheckContract.View view) {
        this.mView = view;
    }

    @Provides
    PriceCheckContract.View provideView() {
        return mView;
    }

}

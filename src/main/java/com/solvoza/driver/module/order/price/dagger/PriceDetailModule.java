/*
 * Keeps the view passed to the constructor and supplies that same instance as the
 * PriceDetailContract.View binding.
 */
package com.solvoza.driver.module.order.price.dagger;

import com.solvoza.driver.module.order.price.PriceDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PriceDetailModule {

    private PriceDetailContract.View mView;

    public PriceDetailModule(PriceDetailContract.View view) {
        this.mView = view;
    }

    @Provides
    PriceDetailContract.View provideView() {
        return mView;
    }

}

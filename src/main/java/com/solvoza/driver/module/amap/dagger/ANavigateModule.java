/*
 * Dagger module that holds the ANavigateContract.View given at construction and returns that same
 * instance whenever the component asks for the view.
 */
package com.solvoza.driver.module.amap.dagger;

import com.solvoza.driver.module.amap.ANavigateContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ANavigateModule {
    private ANavigateContract.View mView;

    public ANavigateModule(ANavigateContract.View view) {
        mView = view;
    }

    @Provides
    ANavigateContract.View provideANavigateContractView() {
        return mView;
    }
}

/*
 * Dagger module that holds the AMapContract.View given at construction and returns that same
 * instance whenever the component needs the view.
 */
package com.solvoza.driver.module.amap.dagger;

import com.solvoza.driver.module.amap.AMapContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AMapModule {
    private AMapContract.View mView;

    public AMapModule(AMapContract.View view) {
        mView = view;
    }

    @Provides
    AMapContract.View provideAMapContractView() {
        return mView;
    }
}

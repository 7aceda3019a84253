/*
 * A Dagger module that hands the component the DriverCenterContract.View given to its constructor,
 * returning that same instance on every call.
 */
package com.solvoza.driver.module.account.center.dagger;

import com.solvoza.driver.module.account.center.DriverCenterContract;

import dagger.Provides;

@dagger.Module
public class DriverCenterModule {

    private DriverCenterContract.View mView;

    public DriverCenterModule(DriverCenterContract.View view) {
        mView = view;
    }

    @Provides
    DriverCenterContract.View provideDriverCenterContractView() {
        return mView;
    }

}

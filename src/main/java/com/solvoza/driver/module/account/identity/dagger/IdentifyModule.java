/*
 * Dagger module that holds the IdentifyContract.View given at construction and returns that same
 * instance whenever the component asks for the view.
 */
package com.solvoza.driver.module.account.identity.dagger;

import com.solvoza.driver.module.account.identity.IdentifyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class IdentifyModule {
    private IdentifyContract.View mView;

    public IdentifyModule(IdentifyContract.View view) {
        mView = view;
    }

    @Provides
    IdentifyContract.View provideIdentifyContractView() {
        return mView;
    }
}

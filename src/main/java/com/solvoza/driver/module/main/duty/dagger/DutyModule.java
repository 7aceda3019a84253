/*
 * Holds the duty view from its constructor and provides it as the DutyContract.View binding.
 */
package com.solvoza.driver.module.main.duty.dagger;

import com.solvoza.driver.module.main.duty.DutyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DutyModule {
    private DutyContract.View mView;

    public DutyModule(DutyContract.View view) {
        mView = view;
    }

    @Provides
    DutyContract.View provideDutyContractView() {
        return mView;
    }
}

/*
 * Holds the view passed in at construction and supplies it to the graph, so the presenter receives
 * the same activity that created the module.
 */
package com.solvoza.driver.module.account.modify.dagger;

import com.solvoza.driver.module.account.modify.PwdModifyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PwdModifyModule {

    private PwdModifyContract.View mView;

    public PwdModifyModule(PwdModifyContract.View view) {
        this.mView = view;
    }

    @Provides
    PwdModifyContract.View providePwdModifyContractView() {
        return mView;
    }
}

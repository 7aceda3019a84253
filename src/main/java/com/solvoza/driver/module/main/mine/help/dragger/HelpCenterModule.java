/*
 * Dagger module that hands the view passed to its constructor to the graph, so each component
 * built with it binds that one HelpCenterContract.View instance.
 */
package com.solvoza.driver.module.main.mine.help.dragger;

import com.solvoza.driver.module.main.mine.help.HelpCenterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpCenterModule {

    private HelpCenterContract.View mView;

    public HelpCenterModule(HelpCenterContract.View view) {
        mView = view;
    }

    @Provides
    HelpCenterContract.View provideHelpCenterContractView() {
        return mView;
    }
}

/*
 * Holds the view passed to the constructor and returns that same instance wherever a
 * RulesContract.View is requested, so the presenter receives it.
 */
package com.solvoza.driver.module.main.mine.wallet.rules.dagger;

import com.solvoza.driver.module.main.mine.wallet.rules.RulesContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RulesActivityModule {
    private RulesContract.View mView;

    public RulesActivityModule(RulesContract.View view) {
        mView = view;
    }

    @Provides
    RulesContract.View provideRulesActivityContractView() {
        return mView;
    }
}

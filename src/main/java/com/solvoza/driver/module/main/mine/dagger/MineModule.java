/*
 * Holds the view given at construction and returns it from provideMineContractView, so the graph
 * can supply MineContract.View.
 */
package com.solvoza.driver.module.main.mine.dagger;

import com.solvoza.driver.module.main.mine.MineContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {

    private MineContract.View mView;

    public MineModule(MineContract.View view) {
        this.mView = view;
    }

    @Provides
    MineContract.View provideMineContractView() {
        return mView;
    }

}

package com.solvoza.driver.module.main.home.dagger;

import com.solvoza.driver.module.main.home.HomeContract;

import dagger.Provides;

@dagger.Module
public class HomeModule {

    private HomeContract.View mView;

    public HomeModule(HomeContract.View view) {
        mView = view;
    }

    @Provides
    HomeContract.View provideHomeContractView() {
        return mView;
    }
}

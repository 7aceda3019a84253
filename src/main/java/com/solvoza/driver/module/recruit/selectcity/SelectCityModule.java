/*
 * Dagger module that hands the view given to its constructor out as the SelectCityContract.View
 * binding.
 */
package com.solvoza.driver.module.recruit.selectcity;

import dagger.Provides;

@dagger.Module
public class SelectCityModule {

    private SelectCityContract.View mView;

    public SelectCityModule(SelectCityContract.View view) {
        mView = view;
    }

    @Provides
    SelectCityContract.View provideSelectCityContractView(){
        return mView;
    }
}

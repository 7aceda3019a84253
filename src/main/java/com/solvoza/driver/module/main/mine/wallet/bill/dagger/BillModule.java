/*
 * Holds the bill view passed in at construction and supplies it to Dagger, so that the presenter
 * can receive it as a dependency.
 */
package com.solvoza.driver.module.main.mine.wallet.bill.dagger;

import com.solvoza.driver.module.main.mine.wallet.bill.BillContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BillModule {
    private BillContract.View mView;

    public BillModule(BillContract.View view) {
        mView = view;
    }

    @Provides
    BillContract.View provideBillContractView() {
        return mView;
    }
}

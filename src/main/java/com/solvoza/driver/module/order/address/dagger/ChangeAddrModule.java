/*
 * Keeps the view given at construction and returns that same instance each time
 * ChangeAddrContract.View is needed; a null view is stored without complaint.
 */
package com.solvoza.driver.module.order.address.dagger;

import com.solvoza.driver.module.order.address.ChangeAddrContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeAddrModule {
    private ChangeAddrContract.View mView;

    public ChangeAddrModule(ChangeAddrContract.View view) {
        mView = view;
    }

    @Provides
    ChangeAddrContract.View provideChangeAddrContractView() {
        return mView;
    }
}

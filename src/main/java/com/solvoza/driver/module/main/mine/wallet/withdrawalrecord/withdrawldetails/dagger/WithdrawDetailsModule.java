/*
 * Keeps the view passed in at construction and hands that same instance out whenever the contract
 * view is requested, so the presenter talks back to whichever view built the module.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawDetailsModule {

    private WithdrawDetailsContract.View mView;

    public WithdrawDetailsModule(WithdrawDetailsContract.View view) {
        mView = view;
    }

    @Provides
    WithdrawDetailsContract.View provideWithdrawDetailsContractView() {
        return mView;
    }
}

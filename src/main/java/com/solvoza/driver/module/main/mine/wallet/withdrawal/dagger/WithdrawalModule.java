/*
 * Supplies the WithdrawalContract.View binding by keeping the view passed to its constructor and
 * returning that same object every time it is asked.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawal.dagger;

import com.solvoza.driver.module.main.mine.wallet.withdrawal.WithdrawalContract;

import dagger.Provides;

@dagger.Module
public class WithdrawalModule {
    private WithdrawalContract.View mView;

    public WithdrawalModule(WithdrawalContract.View view) {
        mView = view;
    }


    @Provides
    WithdrawalContract.View provideWithdrawalContractView() {
        return this.mView;
    }
}

/*
 * Supplies the WithdrawaleRecordContract.View passed to its constructor as an injectable binding.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawaleRecordModule {
    private WithdrawaleRecordContract.View mView;

    public WithdrawaleRecordModule(WithdrawaleRecordContract.View view) {
        mView = view;
    }

    @Provides
    WithdrawaleRecordContract.View provideWithdrawaleRecordContractView() {
        // Returns the same stored view on every call; a null stored view is returned as is.
        return mView;
    }
}

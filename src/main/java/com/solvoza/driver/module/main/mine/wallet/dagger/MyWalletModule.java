/*
 * Holds the wallet view passed in at construction and supplies it to Dagger wherever the wallet
 * graph needs that view.
 */
package com.solvoza.driver.module.main.mine.wallet.dagger;

import com.solvoza.driver.module.main.mine.wallet.MyWalletContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyWalletModule {
    private MyWalletContract.View mView;

    public MyWalletModule(MyWalletContract.View view) {
        mView = view;
    }

    @Provides
    MyWalletContract.View provideMyWalletContractView() {
        return mView;
    }
}

/*
 * Adapts the wallet module into a Dagger provider: each call to get asks the module for its stored
 * view and returns it.
 */
package com.solvoza.driver.module.main.mine.wallet.dagger;

import com.solvoza.driver.module.main.mine.wallet.MyWalletContract;

import dagger.internal.Factory;

public final class MyWalletModule_ProvideMyWalletContractViewFactory implements Factory<MyWalletContract.View> {
    private final MyWalletModule module;

    public MyWalletModule_ProvideMyWalletContractViewFactory(MyWalletModule module) {
        this.module = module;
    }

    @Override
    public MyWalletContract.View get() {
        MyWalletContract.View provided = module.provideMyWalletContractView();
        // The provides method is not marked nullable, so a module constructed with a null view
        // fails here on first use instead of later downstream.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<MyWalletContract.View> create(MyWalletModule module) {
        return new MyWalletModule_ProvideMyWalletContractViewFactory(module);
    }
}

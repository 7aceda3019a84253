/*
 * Adapts the bill module into a Dagger provider: each call to get asks the module for its stored
 * view and returns it.
 */
package com.solvoza.driver.module.main.mine.wallet.bill.dagger;

import com.solvoza.driver.module.main.mine.wallet.bill.BillContract;

import dagger.internal.Factory;

public final class BillModule_ProvideBillContractViewFactory implements Factory<BillContract.View> {
    private final BillModule module;

    public BillModule_ProvideBillContractViewFactory(BillModule module) {
        this.module = module;
    }

    @Override
    public BillContract.View get() {
        BillContract.View provided = module.provideBillContractView();
        // The provides method is not marked nullable, so a module built with a null view fails
        // here on first use rather than later inside the presenter.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<BillContract.View> create(BillModule module) {
        return new BillModule_ProvideBillContractViewFactory(module);
    }
}

/*
 * Supplies the module's view to the presenter's constructor, calling provideSelectCityContractView
 * on every get.
 */
package com.solvoza.driver.module.recruit.selectcity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCityModule_ProvideSelectCityContractViewFactory
        implements Factory<SelectCityContract.View> {
    private final SelectCityModule module;

    public SelectCityModule_ProvideSelectCityContractViewFactory(SelectCityModule module) {
        this.module = module;
    }

    @Override
    public SelectCityContract.View get() {
        // A null view from the module makes get throw NullPointerException instead of handing null
        // to the presenter.
        return Preconditions.checkNotNull(
                module.provideSelectCityContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SelectCityContract.View> create(SelectCityModule module) {
        return new SelectCityModule_ProvideSelectCityContractViewFactory(module);
    }
}

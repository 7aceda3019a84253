/*
 * Builds a new SelectCityPresenter on every get. The view provider feeds the constructor, and the
 * members injector then fills the injected fields. Because of that order, field-injected values
 * exist only after construction has finished.
 */
package com.solvoza.driver.module.recruit.selectcity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCityPresenter_Factory implements Factory<SelectCityPresenter> {
    private final MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector;

    private final Provider<SelectCityContract.View> viewProvider;

    public SelectCityPresenter_Factory(
            MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector,
            Provider<SelectCityContract.View> viewProvider) {
        this.selectCityPresenterMembersInjector = selectCityPresenterMembersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public SelectCityPresenter get() {
        // MembersInjectors.injectMembers runs the injector on the new instance and returns that
        // same instance.
        return MembersInjectors.injectMembers(
                selectCityPresenterMembersInjector, new SelectCityPresenter(viewProvider.get()));
    }

    public static Factory<SelectCityPresenter> create(
            MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector,
            Provider<SelectCityContract.View> viewProvider) {
        return new SelectCityPresenter_Factory(selectCityPresenterMembersInjector, viewProvider);
    }
}

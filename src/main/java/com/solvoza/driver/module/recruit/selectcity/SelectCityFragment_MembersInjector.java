/*
 * Sets a SelectCityFragment's mPresenter field from a provider; this is how the component injects
 * the fragment. The field is written directly, so it has to stay non-private and in this package.
 */
package com.solvoza.driver.module.recruit.selectcity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityFragment_MembersInjector implements MembersInjector<SelectCityFragment> {
    private final Provider<SelectCityPresenter> mPresenterProvider;

    public SelectCityFragment_MembersInjector(Provider<SelectCityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SelectCityFragment> create(
            Provider<SelectCityPresenter> mPresenterProvider) {
        return new SelectCityFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SelectCityFragment instance) {
        // A null fragment fails with NullPointerException before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static form that sets only mPresenter and skips the null check.
     */
    public static void injectMPresenter(
            SelectCityFragment instance, Provider<SelectCityPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}

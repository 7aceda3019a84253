/*
 * Sets a SelectCityPresenter's mSP field from a provider; the presenter factory calls it after
 * construction.
 */
package com.solvoza.driver.module.recruit.selectcity;

import com.cynemex.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityPresenter_MembersInjector
        implements MembersInjector<SelectCityPresenter> {
    private final Provider<SP> mSPProvider;

    public SelectCityPresenter_MembersInjector(Provider<SP> mSPProvider) {
        this.mSPProvider = mSPProvider;
    }

    public static MembersInjector<SelectCityPresenter> create(Provider<SP> mSPProvider) {
        return new SelectCityPresenter_MembersInjector(mSPProvider);
    }

    @Override
    public void injectMembers(SelectCityPresenter instance) {
        // A null presenter throws NullPointerException before the provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mSP = mSPProvider.get();
    }

    /**
     * Static variant that sets only mSP and skips the null check.
     */
    public static void injectMSP(SelectCityPresenter instance, Provider<SP> mSPProvider) {
        instance.mSP = mSPProvider.get();
    }
}

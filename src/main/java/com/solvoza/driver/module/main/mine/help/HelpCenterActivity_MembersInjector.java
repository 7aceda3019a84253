/*
 * Sets HelpCenterActivity's presenter field from a provider, taking a new value from it on every
 * injection.
 */
package com.solvoza.driver.module.main.mine.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterActivity_MembersInjector implements MembersInjector<HelpCenterActivity> {
    private final Provider<HelpCenterPresenter> mPresenterProvider;

    public HelpCenterActivity_MembersInjector(Provider<HelpCenterPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HelpCenterActivity> create(Provider<HelpCenterPresenter> mPresenterProvider) {
        return new HelpCenterActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HelpCenterActivity instance) {
        // A null activity is rejected with an explicit NullPointerException before the provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Sets only the field and has no null check of its own. With a null instance, the provider is
     * still called before the write throws.
     */
    public static void injectMPresenter(
            HelpCenterActivity instance, Provider<HelpCenterPresenter> mPresenter) {
        instance.mPresenter = mPresenter.get();
    }
}

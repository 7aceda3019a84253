/*
 * Sets BillActivity's presenter field from a provider. injectMembers rejects a null activity with
 * a NullPointerException, while the static injectMPresenter sets the field without that check.
 */
package com.solvoza.driver.module.main.mine.wallet.bill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {

    private final Provider<BillPresenter> mPresenterProvider;

    public BillActivity_MembersInjector(Provider<BillPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BillActivity> create(Provider<BillPresenter> mPresenterProvider) {
        return new BillActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BillActivity instance) {
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        // The provider is asked again on each call.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(BillActivity instance, Provider<BillPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}

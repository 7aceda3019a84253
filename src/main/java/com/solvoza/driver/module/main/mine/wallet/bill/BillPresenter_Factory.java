/*
 * Builds a BillPresenter for injection. Each get asks both providers for the repository and the
 * view, constructs the presenter, then applies the members injector and returns the result. create
 * wraps the three dependencies in a new factory.
 */
package com.solvoza.driver.module.main.mine.wallet.bill;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillPresenter_Factory implements Factory<BillPresenter> {

    private final MembersInjector<BillPresenter> billPresenterMembersInjector;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<BillContract.View> viewProvider;

    public BillPresenter_Factory(
            MembersInjector<BillPresenter> billPresenterMembersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<BillContract.View> viewProvider) {
        this.billPresenterMembersInjector = billPresenterMembersInjector;
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public BillPresenter get() {
        // Construction comes first because injectMembers needs an existing instance. Both
        // providers are asked again on every get.
        return MembersInjectors.injectMembers(
                billPresenterMembersInjector,
                new BillPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    public static Factory<BillPresenter> create(
            MembersInjector<BillPresenter> billPresenterMembersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<BillContract.View> viewProvider) {
        return new BillPresenter_Factory(billPresenterMembersInjector, userRepositoryProvider, viewProvider);
    }
}

/*
 * Builds a MyWalletPresenter for injection. Each get takes a repository and a view from their
 * providers, calls the constructor, then runs the members injector on the new instance before
 * returning it. create wraps the three dependencies in a new factory.
 */
package com.solvoza.driver.module.main.mine.wallet;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyWalletPresenter_Factory implements Factory<MyWalletPresenter> {

    private final MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<MyWalletContract.View> viewProvider;

    public MyWalletPresenter_Factory(
            MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<MyWalletContract.View> viewProvider) {
        this.myWalletPresenterMembersInjector = myWalletPresenterMembersInjector;
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public MyWalletPresenter get() {
        // Both providers are asked again on every get, so whether the repository is shared depends
        // on how its provider is scoped. Member injection can only run after construction, because
        // it needs the instance.
        return MembersInjectors.injectMembers(
                myWalletPresenterMembersInjector,
                new MyWalletPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    public static Factory<MyWalletPresenter> create(
            MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<MyWalletContract.View> viewProvider) {
        return new MyWalletPresenter_Factory(
                myWalletPresenterMembersInjector, userRepositoryProvider, viewProvider);
    }
}

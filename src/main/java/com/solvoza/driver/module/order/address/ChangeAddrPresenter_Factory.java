/*
 * Creates ChangeAddrPresenter instances for injection. Each get resolves the view and the user
 * repository from their providers, constructs a new presenter, and passes it through the members
 * injector before returning it. create is the static entry point used when wiring the component;
 * nothing here caches, so every get yields a distinct presenter.
 */
package com.solvoza.driver.module.order.address;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeAddrPresenter_Factory implements Factory<ChangeAddrPresenter> {
  private final MembersInjector<ChangeAddrPresenter> changeAddrPresenterMembersInjector;

  private final Provider<ChangeAddrContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChangeAddrPresenter_Factory(
      MembersInjector<ChangeAddrPresenter> changeAddrPresenterMembersInjector,
      Provider<ChangeAddrContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.changeAddrPresenterMembersInjector = changeAddrPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangeAddrPresenter get() {
    // Runs the members injector on the fresh presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        changeAddrPresenterMembersInjector,
        new ChangeAddrPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<ChangeAddrPresenter> create(
      MembersInjector<ChangeAddrPresenter> changeAddrPresenterMembersInjector,
      Provider<ChangeAddrContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChangeAddrPresenter_Factory(
        changeAddrPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}

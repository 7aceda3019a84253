/*
 * Builds DriverCenterPresenter instances for Dagger from a view provider, a UserRepository
 * provider and a members injector. create is the static entry point that wraps these three in a
 * new factory.
 */
package com.solvoza.driver.module.account.center;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverCenterPresenter_Factory implements Factory<DriverCenterPresenter> {
  private final MembersInjector<DriverCenterPresenter> driverCenterPresenterMembersInjector;

  private final Provider<DriverCenterContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DriverCenterPresenter_Factory(
      MembersInjector<DriverCenterPresenter> driverCenterPresenterMembersInjector,
      Provider<DriverCenterContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.driverCenterPresenterMembersInjector = driverCenterPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DriverCenterPresenter get() {
    // Each call asks both providers again and constructs a fresh presenter, then runs the members
    // injector on it. MembersInjectors.injectMembers returns that same instance, so the result is
    // the fully injected presenter.
    return MembersInjectors.injectMembers(
        driverCenterPresenterMembersInjector,
        new DriverCenterPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<DriverCenterPresenter> create(
      MembersInjector<DriverCenterPresenter> driverCenterPresenterMembersInjector,
      Provider<DriverCenterContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DriverCenterPresenter_Factory(
        driverCenterPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}

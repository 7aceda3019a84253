/*
 * Builds ANavigatePresenter instances. get constructs one from the view and user repository
 * providers, then passes it through the members injector, which fills any injected fields before
 * it is returned. create is a static shorthand for the constructor. Each get call asks both
 * providers again, so whether the same view or repository comes back depends on how those
 * providers are scoped.
 */
package com.solvoza.driver.module.amap;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ANavigatePresenter_Factory implements Factory<ANavigatePresenter> {
  private final MembersInjector<ANavigatePresenter> aNavigatePresenterMembersInjector;
  private final Provider<ANavigateContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public ANavigatePresenter_Factory(MembersInjector<ANavigatePresenter> aNavigatePresenterMembersInjector,
      Provider<ANavigateContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.aNavigatePresenterMembersInjector = aNavigatePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ANavigatePresenter get() {
    // MembersInjectors.injectMembers returns the instance it injects, so the newly constructed
    // presenter is what callers receive.
    return MembersInjectors.injectMembers(
        aNavigatePresenterMembersInjector,
        new ANavigatePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<ANavigatePresenter> create(
      MembersInjector<ANavigatePresenter> aNavigatePresenterMembersInjector,
      Provider<ANavigateContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ANavigatePresenter_Factory(
        aNavigatePresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}

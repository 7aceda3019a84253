/*
 * Supplies IdentifyPresenter instances for injection by calling its constructor with values pulled
 * from a repository provider and a view provider.
 */
package com.solvoza.driver.module.account.identity;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdentifyPresenter_Factory implements Factory<IdentifyPresenter> {
  private final MembersInjector<IdentifyPresenter> identifyPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IdentifyContract.View> viewProvider;

  public IdentifyPresenter_Factory(
      MembersInjector<IdentifyPresenter> identifyPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IdentifyContract.View> viewProvider) {
    this.identifyPresenterMembersInjector = identifyPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public IdentifyPresenter get() {
    // Each get builds a new presenter from fresh provider values, passing the repository and then
    // the view in the constructor's order. It then applies the members injector before returning.
    return MembersInjectors.injectMembers(
        identifyPresenterMembersInjector,
        new IdentifyPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static counterpart of the constructor, taking the same three arguments in the same order.
   */
  public static Factory<IdentifyPresenter> create(
      MembersInjector<IdentifyPresenter> identifyPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IdentifyContract.View> viewProvider) {
    return new IdentifyPresenter_Factory(
        identifyPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}

/*
 * Builds presenters on demand. Each get pulls the repository and the view from their providers,
 * constructs a new presenter with them, then runs the members injector over it before returning
 * it.
 */
package com.solvoza.driver.module.account.newpwd;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewPwdPresenter_Factory implements Factory<NewPwdPresenter> {
  /**
   * Runs after construction, on the presenter that was just built.
   */
  private final MembersInjector<NewPwdPresenter> newPwdPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NewPwdContract.View> viewProvider;

  public NewPwdPresenter_Factory(
      MembersInjector<NewPwdPresenter> newPwdPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewPwdContract.View> viewProvider) {
    this.newPwdPresenterMembersInjector = newPwdPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewPwdPresenter get() {
    // Nothing is cached, so every call yields a separate presenter, for example one per injection
    // of the activity.
    return MembersInjectors.injectMembers(
        newPwdPresenterMembersInjector,
        new NewPwdPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point used by the component's initialize, taking the same three dependencies as
   * the constructor.
   */
  public static Factory<NewPwdPresenter> create(
      MembersInjector<NewPwdPresenter> newPwdPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewPwdContract.View> viewProvider) {
    return new NewPwdPresenter_Factory(
        newPwdPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}

/*
 * A Dagger factory that builds a new CodePresenter on each get(). It pulls the view and the
 * UserRepository from their providers, passes them to the constructor, then runs the members
 * injector on the new instance. create() is a static shortcut for the constructor.
 */
package com.solvoza.driver.module.account.code;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CodePresenter_Factory implements Factory<CodePresenter> {
  private final MembersInjector<CodePresenter> codePresenterMembersInjector;

  private final Provider<CodeContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CodePresenter_Factory(
      MembersInjector<CodePresenter> codePresenterMembersInjector,
      Provider<CodeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.codePresenterMembersInjector = codePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CodePresenter get() {
    // The constructor runs first with the provided values; member injection is applied afterwards
    // to the finished object, and injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        codePresenterMembersInjector,
        new CodePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<CodePresenter> create(
      MembersInjector<CodePresenter> codePresenterMembersInjector,
      Provider<CodeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CodePresenter_Factory(codePresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}

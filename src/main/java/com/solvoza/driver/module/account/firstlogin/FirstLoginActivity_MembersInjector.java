/*
 * Fills the package-private mUserRepository field of FirstLoginActivity from a Provider, which
 * requires this class to sit in the same package.
 */
package com.solvoza.driver.module.account.firstlogin;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstLoginActivity_MembersInjector
    implements MembersInjector<FirstLoginActivity> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public FirstLoginActivity_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<FirstLoginActivity> create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new FirstLoginActivity_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(FirstLoginActivity instance) {
    // A null activity is rejected with NullPointerException. The static injectMUserRepository
    // below skips this check and assigns directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get once per injection, so the activity receives whatever the provider returns at that
    // moment.
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMUserRepository(
      FirstLoginActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}

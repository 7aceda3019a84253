/*
 * Fills TTSController's package-private mUserRepository from a stored Provider, calling get() once
 * per injection. injectMembers refuses a null controller with a NullPointerException; the static
 * form writes the field directly.
 */
package com.solvoza.driver.module.amap.navi;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TTSController_MembersInjector implements MembersInjector<TTSController> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public TTSController_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<TTSController> create(Provider<UserRepository> mUserRepositoryProvider) {
    return new TTSController_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(TTSController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether controllers share one repository depends
    // on the provider.
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  // Unlike injectMembers, these static forms do no null check on instance.
  public static void injectMUserRepository(TTSController instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}

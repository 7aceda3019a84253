/*
 * Sets LoginPresenter's mConfigRepository from a Provider, taking a fresh get() on each call. It
 * is the second step after construction in LoginPresenter_Factory.
 */
package com.solvoza.driver.module.login;

import com.solvoza.driver.data.config.ConfigRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<ConfigRepository> mConfigRepositoryProvider;

  public LoginPresenter_MembersInjector(Provider<ConfigRepository> mConfigRepositoryProvider) {
    this.mConfigRepositoryProvider = mConfigRepositoryProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<ConfigRepository> mConfigRepositoryProvider) {
    return new LoginPresenter_MembersInjector(mConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // injectMembers fails fast with a NullPointerException on a null presenter; the static
    // injectMConfigRepository skips this check.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mConfigRepository = mConfigRepositoryProvider.get();
  }

  public static void injectMConfigRepository(
      LoginPresenter instance, Provider<ConfigRepository> mConfigRepositoryProvider) {
    instance.mConfigRepository = mConfigRepositoryProvider.get();
  }
}

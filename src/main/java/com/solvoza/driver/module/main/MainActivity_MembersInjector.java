/*
 * Fills MainActivity's three injected fields from providers: injectMembers sets the user
 * repository, config repository and SP in that order, and the static helpers each set one field
 * from a given provider.
 */
package com.solvoza.driver.module.main;

import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.cynemex.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<ConfigRepository> mConfigRepositoryProvider;

  private final Provider<SP> mSPProvider;

  /**
   * Providers are only stored here; no value is fetched until injectMembers or a helper runs.
   */
  public MainActivity_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ConfigRepository> mConfigRepositoryProvider,
      Provider<SP> mSPProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mConfigRepositoryProvider = mConfigRepositoryProvider;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ConfigRepository> mConfigRepositoryProvider,
      Provider<SP> mSPProvider) {
    return new MainActivity_MembersInjector(
        mUserRepositoryProvider, mConfigRepositoryProvider, mSPProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get is called once per injection, so the activity keeps whatever each provider returns
    // at that moment.
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mConfigRepository = mConfigRepositoryProvider.get();
    instance.mSP = mSPProvider.get();
  }

  /**
   * Sets only mUserRepository and leaves the other fields as they were.
   */
  public static void injectMUserRepository(
      MainActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMConfigRepository(
      MainActivity instance, Provider<ConfigRepository> mConfigRepositoryProvider) {
    instance.mConfigRepository = mConfigRepositoryProvider.get();
  }

  public static void injectMSP(MainActivity instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}

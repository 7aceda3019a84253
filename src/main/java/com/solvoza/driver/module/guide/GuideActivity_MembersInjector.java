/*
 * Sets GuideActivity's two injected fields, SP and UserRepository, each from its own Provider.
 * injectMembers rejects a null activity and then calls each provider once. The static methods each
 * set a single field without that check.
 */
package com.solvoza.driver.module.guide;

import com.cynemex.utils.SP;
import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<SP> mSPProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  /**
   * Stores the two providers for every later injection; neither is called until a field is set.
   */
  public GuideActivity_MembersInjector(Provider<SP> mSPProvider, Provider<UserRepository> mUserRepositoryProvider) {
    this.mSPProvider = mSPProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<GuideActivity> create(Provider<SP> mSPProvider, Provider<UserRepository> mUserRepositoryProvider) {
    return new GuideActivity_MembersInjector(mSPProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // SP is set before UserRepository, and each get() may return a new or a shared instance
    // depending on the provider.
    instance.mSP = mSPProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  // Unlike injectMembers, these static forms do no null check on instance.
  public static void injectMSP(GuideActivity instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  public static void injectMUserRepository(GuideActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}

/*
 * Fills LaunchActivity's mSP field from a Provider, taking a fresh get() on each call.
 * injectMembers throws a NullPointerException on a null activity before assigning, while the
 * static injectMSP assigns without that check.
 */
package com.solvoza.driver.module.launch;

import com.cynemex.utils.SP;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<SP> mSPProvider;

  public LaunchActivity_MembersInjector(Provider<SP> mSPProvider) {
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<LaunchActivity> create(Provider<SP> mSPProvider) {
    return new LaunchActivity_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mSP = mSPProvider.get();
  }

  public static void injectMSP(LaunchActivity instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}

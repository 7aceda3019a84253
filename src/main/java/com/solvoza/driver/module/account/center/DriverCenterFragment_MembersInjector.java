/*
 * Fills a DriverCenterFragment's package-private mPresenter from a Provider, which is why the
 * class sits in the fragment's package. injectMembers first rejects a null fragment with a
 * NullPointerException carrying its message, then calls get once per injection. The static
 * injectMPresenter makes the same write without that check, so a null fragment fails on the field
 * access instead.
 */
package com.solvoza.driver.module.account.center;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DriverCenterFragment_MembersInjector implements MembersInjector<DriverCenterFragment> {
  private final Provider<DriverCenterPresenter> mPresenterProvider;

  public DriverCenterFragment_MembersInjector(
      Provider<DriverCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriverCenterFragment> create(
      Provider<DriverCenterPresenter> mPresenterProvider) {
    return new DriverCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DriverCenterFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(DriverCenterFragment instance,
      Provider<DriverCenterPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

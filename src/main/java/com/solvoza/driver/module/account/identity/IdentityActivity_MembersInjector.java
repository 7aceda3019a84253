/*
 * Assigns IdentityActivity.mPresenter, a package-private field, from a Provider of
 * IdentifyPresenter.
 */
package com.solvoza.driver.module.account.identity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityActivity_MembersInjector implements MembersInjector<IdentityActivity> {
  private final Provider<IdentifyPresenter> mPresenterProvider;

  public IdentityActivity_MembersInjector(Provider<IdentifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IdentityActivity> create(
      Provider<IdentifyPresenter> mPresenterProvider) {
    return new IdentityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IdentityActivity instance) {
    // A null activity throws NullPointerException. injectMPresenter below assigns without that
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get per injection. Whether the presenter is new each time depends on the provider passed
    // to create.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      IdentityActivity instance, Provider<IdentifyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

/*
 * Sets a PwdModifyActivity's presenter field from a Provider, either through injectMembers on an
 * existing instance or through the static injectMPresenter helper.
 */
package com.solvoza.driver.module.account.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdModifyActivity_MembersInjector implements MembersInjector<PwdModifyActivity> {
  private final Provider<PwdModifyPresenter> mPresenterProvider;

  public PwdModifyActivity_MembersInjector(Provider<PwdModifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PwdModifyActivity> create(
      Provider<PwdModifyPresenter> mPresenterProvider) {
    return new PwdModifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PwdModifyActivity instance) {
    // A null instance fails here, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so repeated injection receives whatever that provider
    // returns each time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PwdModifyActivity instance, Provider<PwdModifyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

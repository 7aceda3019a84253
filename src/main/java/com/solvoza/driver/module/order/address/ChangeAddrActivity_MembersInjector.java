/*
 * Sets ChangeAddrActivity's mPresenter field from a presenter provider. injectMembers rejects a
 * null activity with NullPointerException before asking the provider; the static injectMPresenter
 * does the same single-field assignment without that check.
 */
package com.solvoza.driver.module.order.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAddrActivity_MembersInjector implements MembersInjector<ChangeAddrActivity> {
  private final Provider<ChangeAddrPresenter> mPresenterProvider;

  public ChangeAddrActivity_MembersInjector(Provider<ChangeAddrPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeAddrActivity> create(
      Provider<ChangeAddrPresenter> mPresenterProvider) {
    return new ChangeAddrActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeAddrActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whatever the provider returns on that call is what the
    // activity keeps.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ChangeAddrActivity instance, Provider<ChangeAddrPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

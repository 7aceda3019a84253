/*
 * Fills the activity's presenter field from a provider, so every injection asks the provider again
 * and gets whatever it returns.
 */
package com.solvoza.driver.module.account.newpwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPwdActivity_MembersInjector implements MembersInjector<NewPwdActivity> {
  private final Provider<NewPwdPresenter> mPresenterProvider;

  public NewPwdActivity_MembersInjector(Provider<NewPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewPwdActivity> create(
      Provider<NewPwdPresenter> mPresenterProvider) {
    return new NewPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewPwdActivity instance) {
    // A null activity is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * This static variant takes the provider directly and does no null check on the instance.
   */
  public static void injectMPresenter(NewPwdActivity instance, Provider<NewPwdPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

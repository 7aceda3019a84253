/*
 * Supplies LoginFragment's presenter. injectMembers rejects a null fragment and then assigns
 * mPresenter from the stored Provider, calling get() once per injection. The static
 * injectMPresenter makes the same assignment.
 */
package com.solvoza.driver.module.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> mPresenterProvider) {
    return new LoginFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so a fragment injected twice may receive a different
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  // Unlike injectMembers, these static forms do no null check on instance.
  public static void injectMPresenter(LoginFragment instance, Provider<LoginPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

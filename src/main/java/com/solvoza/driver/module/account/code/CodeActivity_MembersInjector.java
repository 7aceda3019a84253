/*
 * Fills CodeActivity's package-private mPresenter field from a Provider, which is why the injector
 * sits in the same package. injectMembers rejects a null activity with NullPointerException. The
 * static injectMPresenter makes the same assignment without that check.
 */
package com.solvoza.driver.module.account.code;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link com.solvoza.driver.module.account.code.CodeActivity}.
 */
public final class CodeActivity_MembersInjector implements MembersInjector<CodeActivity> {
  private final Provider<CodePresenter> mPresenterProvider;

  public CodeActivity_MembersInjector(Provider<CodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CodeActivity> create(Provider<CodePresenter> mPresenterProvider) {
    return new CodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; if the provider is CodePresenter_Factory, every call
    // constructs a new presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CodeActivity instance, Provider<CodePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

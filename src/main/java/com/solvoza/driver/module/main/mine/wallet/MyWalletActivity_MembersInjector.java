/*
 * Sets MyWalletActivity's mPresenter from a Provider of MyWalletPresenter, which
 * DaggerMyWalletComponent passes in through create and then uses through injectMembers for each
 * inject.
 */
package com.solvoza.driver.module.main.mine.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletActivity_MembersInjector implements MembersInjector<MyWalletActivity> {
  private final Provider<MyWalletPresenter> mPresenterProvider;

  public MyWalletActivity_MembersInjector(Provider<MyWalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWalletActivity> create(Provider<MyWalletPresenter> mPresenterProvider) {
    return new MyWalletActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWalletActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is consulted per call, not cached here, so whether successive activities share
    // a presenter depends only on the provider passed to create.
    instance.mPresenter = mPresenterProvider.get();
  }

  // Unlike injectMembers, these static forms do no null check on instance.
  public static void injectMPresenter(MyWalletActivity instance, Provider<MyWalletPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

/*
 * Fills the presenter field of WithdrawDetailsActivity from a provider, either through a
 * MembersInjector instance or through the static injectMPresenter. The provider's get() is called
 * on every injection, so the activity holds whatever that provider returns at that moment.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDetailsActivity_MembersInjector implements MembersInjector<WithdrawDetailsActivity> {
  private final Provider<WithdrawDetailsPresenter> mPresenterProvider;

  public WithdrawDetailsActivity_MembersInjector(Provider<WithdrawDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawDetailsActivity> create(Provider<WithdrawDetailsPresenter> mPresenterProvider) {
    return new WithdrawDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawDetailsActivity instance) {
    // A null activity fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  // Unlike injectMembers, these static forms do no null check on instance.
  public static void injectMPresenter(WithdrawDetailsActivity instance, Provider<WithdrawDetailsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

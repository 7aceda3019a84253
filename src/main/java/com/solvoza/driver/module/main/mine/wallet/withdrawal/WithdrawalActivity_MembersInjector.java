/*
 * Injects a WithdrawalPresenter into WithdrawalActivity's mPresenter field;
 * DaggerWithdrawalComponent builds one of these through create with its presenter provider and
 * delegates every inject call to injectMembers.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalActivity_MembersInjector implements MembersInjector<WithdrawalActivity> {
  private final Provider<WithdrawalPresenter> mPresenterProvider;

  public WithdrawalActivity_MembersInjector(Provider<WithdrawalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawalActivity> create(Provider<WithdrawalPresenter> mPresenterProvider) {
    return new WithdrawalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reading the provider here instead of in the constructor means the presenter is fetched only
    // when an activity is actually injected.
    instance.mPresenter = mPresenterProvider.get();
  }

  // Unlike injectMembers, these static forms do no null check on instance.
  public static void injectMPresenter(WithdrawalActivity instance, Provider<WithdrawalPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

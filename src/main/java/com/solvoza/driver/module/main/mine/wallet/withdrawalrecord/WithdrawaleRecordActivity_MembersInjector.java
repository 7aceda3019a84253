/*
 * Fills WithdrawaleRecordActivity's mPresenter field by calling the held Provider once per
 * injection.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawaleRecordActivity_MembersInjector
    implements MembersInjector<WithdrawaleRecordActivity> {
  private final Provider<WithdrawaleRecordPresenter> mPresenterProvider;

  public WithdrawaleRecordActivity_MembersInjector(
      Provider<WithdrawaleRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawaleRecordActivity> create(
      Provider<WithdrawaleRecordPresenter> mPresenterProvider) {
    return new WithdrawaleRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawaleRecordActivity instance) {
    // A null activity fails here with a clear message instead of at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectMPresenter(
      WithdrawaleRecordActivity instance,
      Provider<WithdrawaleRecordPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

/*
 * Fills MineFragment's mPresenter from a Provider of MinePresenter, either through an instance
 * made by create and its injectMembers or directly through the static injectMPresenter.
 */
package com.solvoza.driver.module.main.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked at injection time, not at construction, so each injectMembers call
    // runs get once and overwrites any earlier presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  // Unlike injectMembers, these static forms do no null check on instance.
  public static void injectMPresenter(MineFragment instance, Provider<MinePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

/*
 * Fills DutyFragment's package-visible mPresenter field from a DutyPresenter provider, calling the
 * provider on each injection so that any instance sharing depends on the provider.
 */
package com.solvoza.driver.module.main.duty;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DutyFragment_MembersInjector implements MembersInjector<DutyFragment> {
  private final Provider<DutyPresenter> mPresenterProvider;

  public DutyFragment_MembersInjector(Provider<DutyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DutyFragment> create(Provider<DutyPresenter> mPresenterProvider) {
    return new DutyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DutyFragment instance) {
    // A null fragment fails at once with this message, before the provider is asked for anything.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that assigns the field directly, without the null check.
   */
  public static void injectMPresenter(
      DutyFragment instance, Provider<DutyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

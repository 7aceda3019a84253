/*
 * Fills the activity's package-visible mPresenter field from a presenter provider. The instance
 * method rejects a null activity, while the static helper skips that check.
 */
package com.solvoza.driver.module.order.pay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayActivity_MembersInjector implements MembersInjector<OrderPayActivity> {
  private final Provider<OrderPayPresenter> mPresenterProvider;

  public OrderPayActivity_MembersInjector(Provider<OrderPayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderPayActivity> create(Provider<OrderPayPresenter> mPresenterProvider) {
    return new OrderPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderPayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection, so each activity receives whatever the provider returns at
    // that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(OrderPayActivity instance, Provider<OrderPayPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

/*
 * Supplies OrderPopFragment.mPresenter for Dagger by calling get() on the held Provider.
 * injectMembers throws a NullPointerException for a null instance, while the static
 * injectMPresenter assigns without that check. Each injection makes a separate get() call.
 */
package com.solvoza.driver.module.order.popup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPopFragment_MembersInjector implements MembersInjector<OrderPopFragment> {
  private final Provider<OrderPopupPresenter> mPresenterProvider;

  public OrderPopFragment_MembersInjector(Provider<OrderPopupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderPopFragment> create(
      Provider<OrderPopupPresenter> mPresenterProvider) {
    return new OrderPopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderPopFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OrderPopFragment instance, Provider<OrderPopupPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

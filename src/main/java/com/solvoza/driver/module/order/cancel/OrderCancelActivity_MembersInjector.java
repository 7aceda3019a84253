/*
 * Sets the activity's injected mPresenter field from a Provider. injectMembers rejects a null
 * activity with a NullPointerException before assigning, while the static injectMPresenter
 * performs the same assignment without that check. Each call takes a value from the provider, so
 * whether it is a new presenter depends on that provider.
 */
package com.solvoza.driver.module.order.cancel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCancelActivity_MembersInjector implements MembersInjector<OrderCancelActivity> {
  private final Provider<OrderCancelPresenter> mPresenterProvider;

  public OrderCancelActivity_MembersInjector(Provider<OrderCancelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderCancelActivity> create(
      Provider<OrderCancelPresenter> mPresenterProvider) {
    return new OrderCancelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCancelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OrderCancelActivity instance, Provider<OrderCancelPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

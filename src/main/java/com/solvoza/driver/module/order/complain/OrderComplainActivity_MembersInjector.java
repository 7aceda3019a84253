/*
 * Fills an OrderComplainActivity's presenter field, asking the provider once per injection.
 */
package com.solvoza.driver.module.order.complain;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OrderComplainActivity_MembersInjector
    implements MembersInjector<OrderComplainActivity> {
  private final Provider<OrderComplainPresenter> mPresenterProvider;

  public OrderComplainActivity_MembersInjector(
      Provider<OrderComplainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderComplainActivity> create(
      Provider<OrderComplainPresenter> mPresenterProvider) {
    return new OrderComplainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderComplainActivity instance) {
    // A null activity fails here with NullPointerException before the provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OrderComplainActivity instance, Provider<OrderComplainPresenter> mPresenterProvider) {
    // Same assignment as injectMembers but without the null check.
    instance.mPresenter = mPresenterProvider.get();
  }
}

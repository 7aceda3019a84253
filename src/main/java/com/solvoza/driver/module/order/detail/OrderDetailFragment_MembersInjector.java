/*
 * Fills the two injectable fields of an OrderDetailFragment, its presenter and user repository,
 * from Dagger providers. injectMembers sets both fields, calling each provider once per injection.
 * The static helpers set one field each from a provider passed in.
 */
package com.solvoza.driver.module.order.detail;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
  private final Provider<OrderDetailPresenter> mPresenterProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public OrderDetailFragment_MembersInjector(Provider<OrderDetailPresenter> mPresenterProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<OrderDetailFragment> create(
      Provider<OrderDetailPresenter> mPresenterProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new OrderDetailFragment_MembersInjector(mPresenterProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    // A null fragment fails here with a NullPointerException carrying this message, before either
    // provider is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Only mPresenter is set; mUserRepository is left as it was.
   */
  public static void injectMPresenter(OrderDetailFragment instance,
      Provider<OrderDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMUserRepository(OrderDetailFragment instance,
      Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}

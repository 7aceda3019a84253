/*
 * Builds OrderPopupPresenter for Dagger. The constructor stores a members injector and one
 * provider for each constructor argument, and the static create method wraps them in a factory.
 * Each get call pulls a fresh view and fresh repositories from the providers, constructs the
 * presenter, and then passes it through the members injector before returning it.
 */
package com.solvoza.driver.module.order.popup;

import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPopupPresenter_Factory implements Factory<OrderPopupPresenter> {
  private final MembersInjector<OrderPopupPresenter> orderPopupPresenterMembersInjector;

  private final Provider<OrderPopupContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderPopupPresenter_Factory(
      MembersInjector<OrderPopupPresenter> orderPopupPresenterMembersInjector,
      Provider<OrderPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.orderPopupPresenterMembersInjector = orderPopupPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderPopupPresenter get() {
    // The presenter is constructed first and injected second, so injected members are set only
    // after the constructor has stored the view and repositories.
    return MembersInjectors.injectMembers(
        orderPopupPresenterMembersInjector,
        new OrderPopupPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Returns the same object as the constructor; callers can hold it as the Factory interface.
   */
  public static Factory<OrderPopupPresenter> create(
      MembersInjector<OrderPopupPresenter> orderPopupPresenterMembersInjector,
      Provider<OrderPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderPopupPresenter_Factory(
        orderPopupPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider);
  }
}

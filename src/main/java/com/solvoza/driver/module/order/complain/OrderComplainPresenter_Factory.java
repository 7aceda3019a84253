/*
 * Builds OrderComplainPresenter instances from providers for its view, order repository and user
 * repository. Each get asks every provider once and constructs a new presenter with the arguments
 * in that order: view, order repository, user repository. It then runs the members injector on the
 * presenter before returning it. Nothing is cached, so two calls give two separate presenters,
 * each with whatever its providers return at that moment.
 */
package com.solvoza.driver.module.order.complain;

import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderComplainPresenter_Factory implements Factory<OrderComplainPresenter> {
  /**
   * Runs on each new presenter right after construction.
   */
  private final MembersInjector<OrderComplainPresenter> orderComplainPresenterMembersInjector;

  private final Provider<OrderComplainContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderComplainPresenter_Factory(
      MembersInjector<OrderComplainPresenter> orderComplainPresenterMembersInjector,
      Provider<OrderComplainContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.orderComplainPresenterMembersInjector = orderComplainPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderComplainPresenter get() {
    // Returns the same presenter instance the injector was just run on.
    return MembersInjectors.injectMembers(
        orderComplainPresenterMembersInjector,
        new OrderComplainPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor, taking the same four arguments in the same order.
   */
  public static Factory<OrderComplainPresenter> create(
      MembersInjector<OrderComplainPresenter> orderComplainPresenterMembersInjector,
      Provider<OrderComplainContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderComplainPresenter_Factory(
        orderComplainPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider);
  }
}

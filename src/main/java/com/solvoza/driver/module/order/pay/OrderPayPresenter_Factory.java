/*
 * Builds a new OrderPayPresenter on each get(). It pulls the view, order, user and config
 * dependencies from their providers in constructor order, constructs the presenter, then passes it
 * through the members injector before returning it. create is the static entry point and stores
 * the five inputs as given. Nothing is cached, so two get() calls yield two separate presenters.
 */
package com.solvoza.driver.module.order.pay;

import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPayPresenter_Factory implements Factory<OrderPayPresenter> {
  /**
   * Runs on each new presenter after construction, for any field injection.
   */
  private final MembersInjector<OrderPayPresenter> orderPayPresenterMembersInjector;
  private final Provider<OrderPayContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<ConfigRepository> configRepositoryProvider;

  public OrderPayPresenter_Factory(
      MembersInjector<OrderPayPresenter> orderPayPresenterMembersInjector,
      Provider<OrderPayContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.orderPayPresenterMembersInjector = orderPayPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * Each provider is asked once per get(), left to right in the order view, order, user, config,
   * which matches the constructor parameters.
   */
  @Override
  public OrderPayPresenter get() {
    return MembersInjectors.injectMembers(
        orderPayPresenterMembersInjector,
        new OrderPayPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Takes the provider references as they are at call time, so callers must create each provider
   * before passing it.
   */
  public static Factory<OrderPayPresenter> create(
      MembersInjector<OrderPayPresenter> orderPayPresenterMembersInjector,
      Provider<OrderPayContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new OrderPayPresenter_Factory(
        orderPayPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider);
  }
}

/*
 * Supplies PriceDetailPresenter instances for Dagger. Each get call builds a new presenter from
 * the view, order, user and config providers in constructor order, passes it through the members
 * injector and returns that same instance. create is a static shortcut for the constructor.
 */
package com.solvoza.driver.module.order.price;

import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriceDetailPresenter_Factory implements Factory<PriceDetailPresenter> {
  /**
   * Runs on every new presenter right after construction.
   */
  private final MembersInjector<PriceDetailPresenter> priceDetailPresenterMembersInjector;

  private final Provider<PriceDetailContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public PriceDetailPresenter_Factory(
      MembersInjector<PriceDetailPresenter> priceDetailPresenterMembersInjector,
      Provider<PriceDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.priceDetailPresenterMembersInjector = priceDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PriceDetailPresenter get() {
    // The providers are asked on each get, so their scoping decides whether the view and
    // repositories are shared between presenters.
    return MembersInjectors.injectMembers(
        priceDetailPresenterMembersInjector,
        new PriceDetailPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  public static Factory<PriceDetailPresenter> create(
      MembersInjector<PriceDetailPresenter> priceDetailPresenterMembersInjector,
      Provider<PriceDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PriceDetailPresenter_Factory(
        priceDetailPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider);
  }
}

/*
 * Builds OrderOngoingPresenter for injection. get() calls each of the four providers once and
 * passes the view, map manager, order repository and user repository to the constructor. It then
 * runs the members injector over the new presenter before returning it. create is a static
 * shortcut to the constructor with the same five arguments.
 */
package com.solvoza.driver.module.order.ongoing;

import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderOngoingPresenter_Factory implements Factory<OrderOngoingPresenter> {
  /**
   * Applied after construction to fill any fields or methods on the presenter marked for
   * injection.
   */
  private final MembersInjector<OrderOngoingPresenter> orderOngoingPresenterMembersInjector;

  /**
   * Supplies the contract view handed to the presenter's constructor.
   */
  private final Provider<OrderOngoingContract.View> viewProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderOngoingPresenter_Factory(
      MembersInjector<OrderOngoingPresenter> orderOngoingPresenterMembersInjector,
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.orderOngoingPresenterMembersInjector = orderOngoingPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderOngoingPresenter get() {
    // Builds a new presenter on every call; nothing here caches it, so any sharing comes from the
    // scope around this factory.
    return MembersInjectors.injectMembers(
        orderOngoingPresenterMembersInjector,
        new OrderOngoingPresenter(
            viewProvider.get(),
            aMapManagerProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<OrderOngoingPresenter> create(
      MembersInjector<OrderOngoingPresenter> orderOngoingPresenterMembersInjector,
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderOngoingPresenter_Factory(
        orderOngoingPresenterMembersInjector, viewProvider, aMapManagerProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}

/*
 * Produces OrderCancelPresenter instances for injection. Each get() reads the view, both
 * repositories and the map manager from their providers, calls the presenter's constructor with
 * them, and passes the result through MembersInjectors.injectMembers before returning it. Nothing
 * is cached here, so every get() builds a new presenter. create is a static equivalent of the
 * constructor and takes the same five arguments.
 */
package com.solvoza.driver.module.order.cancel;

import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderCancelPresenter_Factory implements Factory<OrderCancelPresenter> {
  /**
   * Applied to each presenter after construction, covering any members filled by injection rather
   * than through the constructor.
   */
  private final MembersInjector<OrderCancelPresenter> orderCancelPresenterMembersInjector;

  private final Provider<OrderCancelContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public OrderCancelPresenter_Factory(
      MembersInjector<OrderCancelPresenter> orderCancelPresenterMembersInjector,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.orderCancelPresenterMembersInjector = orderCancelPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public OrderCancelPresenter get() {
    // Arguments are taken from the providers in constructor order: view, user repository, order
    // repository, map manager.
    return MembersInjectors.injectMembers(
        orderCancelPresenterMembersInjector,
        new OrderCancelPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  /**
   * Returns the same object the constructor would build with these five arguments.
   */
  public static Factory<OrderCancelPresenter> create(
      MembersInjector<OrderCancelPresenter> orderCancelPresenterMembersInjector,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new OrderCancelPresenter_Factory(
        orderCancelPresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        aMapManagerProvider);
  }
}

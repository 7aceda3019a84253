/*
 * Builds OrderDetailPresenter instances for Dagger: get() pulls one value from each of five
 * providers and passes them to the constructor. It then runs the presenter's members injector on
 * the new object and returns it. Each call to get() yields a new presenter, and create is only a
 * static shortcut for the constructor.
 */
package com.solvoza.driver.module.order.detail;

import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.duty.DutyRepository;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  /**
   * Applied after construction, so any injected members are set on top of the constructor
   * arguments.
   */
  private final MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector;

  private final Provider<OrderDetailContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector,
      Provider<OrderDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    this.orderDetailPresenterMembersInjector = orderDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Provider values are requested in constructor order: view, order repository, user repository,
    // map manager, duty repository. The injector runs last, and the same presenter instance is
    // returned.
    return MembersInjectors.injectMembers(orderDetailPresenterMembersInjector, new OrderDetailPresenter(viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get(), aMapManagerProvider.get(), dutyRepositoryProvider.get()));
  }

  /**
   * Takes the same six arguments as the constructor, in the same order, and returns the factory as
   * the Factory interface.
   */
  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector,
      Provider<OrderDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new OrderDetailPresenter_Factory(orderDetailPresenterMembersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider, aMapManagerProvider, dutyRepositoryProvider);
  }
}

/*
 * Supplies DutyPresenter instances. Each get call takes one value from every provider and builds a
 * new presenter with them in constructor order: view, duty, order and user repositories, then the
 * map manager. The new presenter goes through the members injector, and the injector's result is
 * returned. Nothing is cached here, so any sharing comes from how the component scopes this
 * factory. create is a static entry that only calls the constructor with the same arguments.
 */
package com.solvoza.driver.module.main.duty;

import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.duty.DutyRepository;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DutyPresenter_Factory implements Factory<DutyPresenter> {
  private final MembersInjector<DutyPresenter> dutyPresenterMembersInjector;
  /**
   * Every provider is asked again on each get, so each call makes fresh lookups along with a new
   * presenter.
   */
  private final Provider<DutyContract.View> viewProvider;
  private final Provider<DutyRepository> dutyRepositoryProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AMapManager> aMapManagerProvider;

  public DutyPresenter_Factory(
      MembersInjector<DutyPresenter> dutyPresenterMembersInjector,
      Provider<DutyContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.dutyPresenterMembersInjector = dutyPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public DutyPresenter get() {
    // The presenter is fully built before member injection, so its constructor dependencies are in
    // place when the injector runs.
    return MembersInjectors.injectMembers(
        dutyPresenterMembersInjector,
        new DutyPresenter(
            viewProvider.get(),
            dutyRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  public static Factory<DutyPresenter> create(
      MembersInjector<DutyPresenter> dutyPresenterMembersInjector,
      Provider<DutyContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new DutyPresenter_Factory(
        dutyPresenterMembersInjector,
        viewProvider,
        dutyRepositoryProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        aMapManagerProvider);
  }
}

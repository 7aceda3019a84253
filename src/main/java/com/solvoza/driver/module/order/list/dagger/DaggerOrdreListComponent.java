/*
 * Builds the object graph that supplies OrderListFragment with its presenter. A Builder collects
 * an OrderListModule, which holds the view, and an AppComponent, which exposes the order and user
 * repositories, and build refuses to finish without both. initialize then chains providers in a
 * fixed order. The view provider and the two repository providers feed the presenter provider,
 * which in turn feeds the fragment's members injector. inject just runs that injector on the given
 * fragment.
 */
package com.solvoza.driver.module.order.list.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.order.list.OrderListContract;
import com.solvoza.driver.module.order.list.OrderListFragment;
import com.solvoza.driver.module.order.list.OrderListFragment_MembersInjector;
import com.solvoza.driver.module.order.list.OrderListPresenter;
import com.solvoza.driver.module.order.list.OrderListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerOrdreListComponent implements OrdreListComponent {
  private Provider<OrderListContract.View> provideOrderListContractViewProvider;
  private Provider<OrderRepository> orderRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<OrderListPresenter> orderListPresenterProvider;
  private MembersInjector<OrderListFragment> orderListFragmentMembersInjector;
  private DaggerOrdreListComponent(Builder builder) {
    initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }
  /**
   * Order matters here. Each provider is passed by value into the next create call, so assigning
   * the presenter provider or the members injector before its inputs would capture null.
   */
  private void initialize(final Builder builder) {
    this.provideOrderListContractViewProvider =
        OrderListModule_ProvideOrderListContractViewFactory.create(builder.orderListModule);
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // The component is read from the builder once, when this factory is created, so setting
          // a different AppComponent on the builder afterwards does not reach it.
          private final AppComponent appComponent = builder.appComponent;

          // Asks the AppComponent again on every call instead of caching the result, and turns a
          // null result into an exception.
          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.orderListPresenterProvider =
        OrderListPresenter_Factory.create(
            MembersInjectors.<OrderListPresenter>noOp(),
            provideOrderListContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);
    this.orderListFragmentMembersInjector =
        OrderListFragment_MembersInjector.create(orderListPresenterProvider);
  }
  @Override
  public void inject(OrderListFragment fragment) {
    orderListFragmentMembersInjector.injectMembers(fragment);
  }
  public static final class Builder {
    private OrderListModule orderListModule;
    private AppComponent appComponent;
    private Builder() {
    }
    public OrdreListComponent build() {
      // Both dependencies are mandatory. A missing one fails here with IllegalStateException
      // naming the class, rather than later during injection.
      if (orderListModule == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrdreListComponent(this);
    }
    public Builder orderListModule(OrderListModule orderListModule) {
      // Rejects null at once, so the checks in build only catch setters that were never called.
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
      return this;
    }
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Wires the order-cancel screen. A Builder collects an OrderCancelModule and an AppComponent, the
 * constructor turns them into a chain of providers, and inject gives an OrderCancelActivity the
 * presenter built from that chain. The view comes from the module. The user repository, order
 * repository and map manager are fetched from the AppComponent each time their provider is asked.
 * Both Builder setters must be called before build, and inject can only be reached through a
 * component that build returned.
 */
package com.solvoza.driver.module.order.cancel.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.order.cancel.OrderCancelActivity;
import com.solvoza.driver.module.order.cancel.OrderCancelActivity_MembersInjector;
import com.solvoza.driver.module.order.cancel.OrderCancelContract;
import com.solvoza.driver.module.order.cancel.OrderCancelPresenter;
import com.solvoza.driver.module.order.cancel.OrderCancelPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderCancelComponent implements OrderCancelComponent {
  /**
   * Supplies the view held by the module passed to the Builder.
   */
  private Provider<OrderCancelContract.View> provideViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<OrderCancelPresenter> orderCancelPresenterProvider;

  private MembersInjector<OrderCancelActivity> orderCancelActivityMembersInjector;

  private DaggerOrderCancelComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider = OrderCancelModule_ProvideViewFactory.create(builder.orderCancelModule);
    // Each get asks the AppComponent again and throws NullPointerException with the message below
    // if it returns null. The AppComponent itself is read from the builder once, when this
    // provider is made.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.amapManagerProvider = new Factory<AMapManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AMapManager get() {
        return Preconditions.checkNotNull(
            appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Must stay after the four provider assignments above, because their current values are passed
    // in here; moving it earlier would hand the factory null providers. The no-op injector means
    // the presenter gets nothing beyond its constructor arguments.
    this.orderCancelPresenterProvider = OrderCancelPresenter_Factory.create(MembersInjectors.<OrderCancelPresenter>noOp(), provideViewProvider, userRepositoryProvider, orderRepositoryProvider, amapManagerProvider);
    // The activity's injector draws its presenter from the provider just built.
    this.orderCancelActivityMembersInjector = OrderCancelActivity_MembersInjector.create(orderCancelPresenterProvider);
  }

  @Override
  public void inject(OrderCancelActivity activity) {
    // The providers are always ready here, since the only constructor runs initialize.
    orderCancelActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderCancelModule orderCancelModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A dependency that was never set fails here with IllegalStateException naming its class,
     * rather than later on first use.
     */
    public OrderCancelComponent build() {
      if (orderCancelModule == null) {
        throw new IllegalStateException(OrderCancelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderCancelComponent(this);
    }

    public Builder orderCancelModule(OrderCancelModule orderCancelModule) {
      // Rejects null at once with NullPointerException, so build fails only for a setter that was
      // never called.
      this.orderCancelModule = Preconditions.checkNotNull(orderCancelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

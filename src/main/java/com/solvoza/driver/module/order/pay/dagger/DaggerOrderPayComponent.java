/*
 * Builds the dependency graph for the order payment screen. Callers use builder(), set both
 * orderPayModule(...) and appComponent(...), call build(), then inject(activity). The constructor
 * wires all providers once; each of the three repository providers calls its AppComponent method
 * anew on every get(), and the presenter provider is fed the view, order, user and config
 * providers in that order.
 */
package com.solvoza.driver.module.order.pay.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.order.pay.OrderPayActivity;
import com.solvoza.driver.module.order.pay.OrderPayActivity_MembersInjector;
import com.solvoza.driver.module.order.pay.OrderPayContract;
import com.solvoza.driver.module.order.pay.OrderPayPresenter;
import com.solvoza.driver.module.order.pay.OrderPayPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements OrderPayComponent: wires OrderPayModule's view and the AppComponent's bindings into
 * the OrderPayPresenter that OrderPayActivity receives.
 */
public final class DaggerOrderPayComponent implements OrderPayComponent {
  private Provider<OrderPayContract.View> provideOrderPayContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> cofigRepositoryProvider;

  /**
   * Read only by the activity injector below; nothing else in this class uses it.
   */
  private Provider<OrderPayPresenter> orderPayPresenterProvider;

  private MembersInjector<OrderPayActivity> orderPayActivityMembersInjector;

  private DaggerOrderPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor, so all inject calls on this component share these providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideOrderPayContractViewProvider =
        OrderPayModule_ProvideOrderPayContractViewFactory.create(builder.orderPayModule);

    // Each get() asks the parent AppComponent again. A null result is rejected here instead of
    // reaching the presenter.
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Taken from the builder at build time; each of the three repository factories holds its
          // own copy of that same reference.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The field and the AppComponent method both keep the cofig spelling, so renaming the
    // AppComponent method alone breaks this call.
    this.cofigRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.cofigRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the presenter factory captures the providers assigned above it.
    this.orderPayPresenterProvider =
        OrderPayPresenter_Factory.create(
            MembersInjectors.<OrderPayPresenter>noOp(),
            provideOrderPayContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            cofigRepositoryProvider);

    // Built after the presenter provider because it takes it; the presenter factory above uses a
    // no-op members injector, so nothing is set on the presenter after its constructor.
    this.orderPayActivityMembersInjector =
        OrderPayActivity_MembersInjector.create(orderPayPresenterProvider);
  }

  @Override
  public void inject(OrderPayActivity orderPayActivity) {
    // Passes the activity to the members injector made in initialize.
    orderPayActivityMembersInjector.injectMembers(orderPayActivity);
  }

  public static final class Builder {
    private OrderPayModule orderPayModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and appComponent must be set; a missing one throws IllegalStateException
     * naming its type.
     */
    public OrderPayComponent build() {
      // The module is checked before appComponent, so when neither was set the message names
      // OrderPayModule.
      if (orderPayModule == null) {
        throw new IllegalStateException(OrderPayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderPayComponent(this);
    }

    public Builder orderPayModule(OrderPayModule orderPayModule) {
      // A null module throws NullPointerException right here instead of surfacing at build().
      this.orderPayModule = Preconditions.checkNotNull(orderPayModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The same immediate null check, for the parent component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

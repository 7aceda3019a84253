/*
 * Wires the price-detail screen. The Builder's PriceDetailModule supplies the view provider, and
 * its AppComponent supplies the order, user and config repository providers. These four feed the
 * presenter provider, which feeds the members injector that inject applies to a
 * PriceDetailActivity. The members-injection step on the presenter does nothing here, and no
 * AMapManager is involved. Each provider is created once in initialize, before the create call
 * that consumes it.
 */
package com.solvoza.driver.module.order.price.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.order.price.PriceDetailActivity;
import com.solvoza.driver.module.order.price.PriceDetailActivity_MembersInjector;
import com.solvoza.driver.module.order.price.PriceDetailContract;
import com.solvoza.driver.module.order.price.PriceDetailPresenter;
import com.solvoza.driver.module.order.price.PriceDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceDetailComponent implements PriceDetailComponent {
  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> cofigRepositoryProvider;

  private Provider<PriceDetailContract.View> provideViewProvider;

  private Provider<PriceDetailPresenter> priceDetailPresenterProvider;

  private MembersInjector<PriceDetailActivity> priceDetailActivityMembersInjector;

  private DaggerPriceDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideViewProvider =
        PriceDetailModule_ProvideViewFactory.create(builder.priceDetailModule);

    // Like the other AppComponent-backed factories here, it reads the AppComponent reference once
    // at creation. It still asks that component again on every get and refuses a null result.
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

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

    this.cofigRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.cofigRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op injector leaves the presenter's fields untouched after construction. Unlike the
    // price-check wiring, no AMapManager provider is passed.
    this.priceDetailPresenterProvider =
        PriceDetailPresenter_Factory.create(
            MembersInjectors.<PriceDetailPresenter>noOp(),
            provideViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            cofigRepositoryProvider);

    // Built last, because it needs the presenter provider assigned just above.
    this.priceDetailActivityMembersInjector =
        PriceDetailActivity_MembersInjector.create(priceDetailPresenterProvider);
  }

  @Override
  public void inject(PriceDetailActivity activity) {
    priceDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PriceDetailModule priceDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Needs both the module and the AppComponent. The module is checked first, so with neither set
     * the exception names PriceDetailModule.
     */
    public PriceDetailComponent build() {
      if (priceDetailModule == null) {
        throw new IllegalStateException(PriceDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceDetailComponent(this);
    }

    /**
     * Null is rejected here immediately, and a second call replaces the earlier module.
     */
    public Builder priceDetailModule(PriceDetailModule priceDetailModule) {
      this.priceDetailModule = Preconditions.checkNotNull(priceDetailModule);
      return this;
    }

    /**
     * The same rule holds for the AppComponent: null fails now, and build uses the last value set.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

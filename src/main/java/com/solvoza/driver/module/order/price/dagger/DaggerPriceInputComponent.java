/*
 * Wires the price-input screen. A PriceInputModule gives the view provider, while the AppComponent
 * gives the order repository, user repository and AMapManager providers. These feed the presenter
 * provider, which feeds the members injector that inject applies to a PriceInputActivity. There is
 * no config repository here. AMapManager reaches the presenter only through the factory, because
 * the presenter's members injector is a no-op.
 */
package com.solvoza.driver.module.order.price.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.order.price.PriceInputActivity;
import com.solvoza.driver.module.order.price.PriceInputActivity_MembersInjector;
import com.solvoza.driver.module.order.price.PriceInputContract;
import com.solvoza.driver.module.order.price.PriceInputPresenter;
import com.solvoza.driver.module.order.price.PriceInputPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceInputComponent implements PriceInputComponent {
  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<PriceInputContract.View> provideViewProvider;

  private Provider<PriceInputPresenter> priceInputPresenterProvider;

  private MembersInjector<PriceInputActivity> priceInputActivityMembersInjector;

  private DaggerPriceInputComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: the presenter factory and the activity injector take the provider
   * fields as they stand at that moment, and an unassigned field would pass null.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        PriceInputModule_ProvideViewFactory.create(builder.priceInputModule);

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

    // Each get goes back to the AppComponent. A null AMapManager is rejected with the message
    // rather than passed on to the presenter.
    this.amapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes the no-op injector plus the view, order, user and AMapManager providers assigned
    // above, so it must come after all four.
    this.priceInputPresenterProvider =
        PriceInputPresenter_Factory.create(
            MembersInjectors.<PriceInputPresenter>noOp(),
            provideViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            amapManagerProvider);

    this.priceInputActivityMembersInjector =
        PriceInputActivity_MembersInjector.create(priceInputPresenterProvider);
  }

  /**
   * Fills the activity's members using the injector built from the presenter provider.
   */
  @Override
  public void inject(PriceInputActivity activity) {
    priceInputActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PriceInputModule priceInputModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, then the AppComponent, and the first missing one is named in
     * the IllegalStateException. Build can be called again on the same builder to get another
     * component.
     */
    public PriceInputComponent build() {
      if (priceInputModule == null) {
        throw new IllegalStateException(PriceInputModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceInputComponent(this);
    }

    /**
     * Null is refused here rather than at build.
     */
    public Builder priceInputModule(PriceInputModule priceInputModule) {
      this.priceInputModule = Preconditions.checkNotNull(priceInputModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

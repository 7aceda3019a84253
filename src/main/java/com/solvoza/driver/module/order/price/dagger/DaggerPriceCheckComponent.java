/*
 * Wires the price-check screen. A Builder collects a PriceCheckModule and an AppComponent, build
 * checks that both are set, and initialize turns them into a chain of providers. Repository and
 * AMapManager providers read from the AppComponent, and the view provider reads from the module.
 * These feed the presenter provider, which feeds the members injector that inject applies to a
 * PriceCheckActivity.
 */
package com.solvoza.driver.module.order.price.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.order.price.PriceCheckActivity;
import com.solvoza.driver.module.order.price.PriceCheckActivity_MembersInjector;
import com.solvoza.driver.module.order.price.PriceCheckContract;
import com.solvoza.driver.module.order.price.PriceCheckPresenter;
import com.solvoza.driver.module.order.price.PriceCheckPresenter_Factory;
import com.solvoza.driver.module.order.price.PriceCheckPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceCheckComponent implements PriceCheckComponent {
  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> cofigRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private MembersInjector<PriceCheckPresenter> priceCheckPresenterMembersInjector;

  private Provider<PriceCheckContract.View> provideViewProvider;

  private Provider<PriceCheckPresenter> priceCheckPresenterProvider;

  private MembersInjector<PriceCheckActivity> priceCheckActivityMembersInjector;

  private DaggerPriceCheckComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: every provider field must be assigned before the create call that takes
   * it, because a field not yet assigned would be passed as null.
   */
  private void initialize(final Builder builder) {

    // Each get call asks the AppComponent again instead of keeping the first result. A null answer
    // is rejected by checkNotNull with the given message rather than handed on.
    this.amapManagerProvider =
        new Factory<AMapManager>() {
          // The AppComponent reference is read from the builder once, when this factory is
          // created, so setting another one on the builder afterwards does not reach this
          // component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This comes after amapManagerProvider is set, so the injector receives the real provider. The
    // same provider also goes to the presenter factory below.
    this.priceCheckPresenterMembersInjector =
        PriceCheckPresenter_MembersInjector.create(amapManagerProvider);

    this.provideViewProvider =
        PriceCheckModule_ProvideViewFactory.create(builder.priceCheckModule);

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

    // Combines the member injector with the view, three repository and AMapManager providers, so
    // it must follow every assignment above.
    this.priceCheckPresenterProvider =
        PriceCheckPresenter_Factory.create(
            priceCheckPresenterMembersInjector,
            provideViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            cofigRepositoryProvider,
            amapManagerProvider);

    // Built last, because it needs the presenter provider.
    this.priceCheckActivityMembersInjector =
        PriceCheckActivity_MembersInjector.create(priceCheckPresenterProvider);
  }

  /**
   * Delegates to the injector that initialize built from the presenter provider.
   */
  @Override
  public void inject(PriceCheckActivity activity) {
    priceCheckActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PriceCheckModule priceCheckModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required, and the module is checked first, so when neither is set the error
     * names PriceCheckModule. The builder is not cleared, so calling build again makes another
     * component from the same parts.
     */
    public PriceCheckComponent build() {
      if (priceCheckModule == null) {
        throw new IllegalStateException(PriceCheckModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceCheckComponent(this);
    }

    /**
     * Null is rejected at once instead of at build, and a second call replaces the earlier module.
     */
    public Builder priceCheckModule(PriceCheckModule priceCheckModule) {
      this.priceCheckModule = Preconditions.checkNotNull(priceCheckModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

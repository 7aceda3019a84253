/*
 * Builds the object graph for the order detail screen. Builder collects an OrderDetailModule and
 * an AppComponent, build() checks that both were set, and initialize() turns them into providers.
 * Four providers pull their objects from AppComponent and one pulls the view from the module; all
 * five feed the presenter provider. That presenter provider, together with the user repository
 * provider, feeds the fragment's members injector, which inject() uses to fill an
 * OrderDetailFragment.
 */
package com.solvoza.driver.module.order.detail.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.duty.DutyRepository;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.order.detail.OrderDetailContract;
import com.solvoza.driver.module.order.detail.OrderDetailFragment;
import com.solvoza.driver.module.order.detail.OrderDetailFragment_MembersInjector;
import com.solvoza.driver.module.order.detail.OrderDetailPresenter;
import com.solvoza.driver.module.order.detail.OrderDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerOrderDetailComponent implements OrderDetailComponent {

  private Provider<OrderDetailContract.View> provideOrderDetailContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private MembersInjector<OrderDetailFragment> orderDetailFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already verified both inputs.
   */
  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view provider reads the module's stored view. It must exist before the presenter
    // provider below captures its reference.
    this.provideOrderDetailContractViewProvider =
        OrderDetailModule_ProvideOrderDetailContractViewFactory.create(
            builder.orderDetailModule);

    // Each get() asks appComponent again and turns a null result into a NullPointerException;
    // nothing here caches the value. The three providers below follow the same pattern.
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

    this.dutyRepositoryProvider =
        new Factory<DutyRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dutyRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built after all five providers it takes, because it captures their references at this point;
    // built earlier, it would receive null fields. The no-op injector adds no field injection
    // after construction.
    this.orderDetailPresenterProvider =
        OrderDetailPresenter_Factory.create(
            MembersInjectors.<OrderDetailPresenter>noOp(),
            provideOrderDetailContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            amapManagerProvider,
            dutyRepositoryProvider);

    // The user repository provider goes to the fragment's injector as well as to the presenter
    // factory.
    this.orderDetailFragmentMembersInjector =
        OrderDetailFragment_MembersInjector.create(orderDetailPresenterProvider, userRepositoryProvider);
  }

  @Override
  public void inject(OrderDetailFragment fragment) {
    orderDetailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException naming its
     * class, rather than later as a null inside a provider.
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so the null check in build() only trips when this setter
     * was never called.
     */
    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

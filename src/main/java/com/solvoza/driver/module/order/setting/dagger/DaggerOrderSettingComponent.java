/*
 * Builds the object graph that injects an OrderSettingFragment. The Builder collects an
 * OrderSettingModule and an AppComponent, and initialize wires providers for the duty and user
 * repositories, the contract view and the presenter. inject then hands the fragment to a members
 * injector backed by the presenter provider. The repository providers call back into the
 * AppComponent on each get and reject a null result, so the parent component must be able to
 * supply both repositories.
 */
package com.solvoza.driver.module.order.setting.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.duty.DutyRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.order.setting.OrderSettingContract;
import com.solvoza.driver.module.order.setting.OrderSettingFragment;
import com.solvoza.driver.module.order.setting.OrderSettingFragment_MembersInjector;
import com.solvoza.driver.module.order.setting.OrderSettingPresenter;
import com.solvoza.driver.module.order.setting.OrderSettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderSettingComponent implements OrderSettingComponent {
  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderSettingContract.View> provideOrderSettingContractViewProvider;

  private Provider<OrderSettingPresenter> orderSettingPresenterProvider;

  private MembersInjector<OrderSettingFragment> orderSettingFragmentMembersInjector;

  private DaggerOrderSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the presenter provider takes the three dependency providers, and the
   * fragment injector takes the presenter provider. Each field must be assigned before it is
   * passed on, or a null provider would be captured.
   */
  private void initialize(final Builder builder) {
    this.dutyRepositoryProvider =
        new Factory<DutyRepository>() {
          // Copied out of the builder at wiring time, so this provider holds the parent component
          // itself rather than the builder.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            // A null repository from the parent component fails here with a NullPointerException
            // at the moment a presenter is built, not when the component is built.
            return Preconditions.checkNotNull(
                appComponent.dutyRepository(),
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
    this.provideOrderSettingContractViewProvider =
        OrderSettingModule_ProvideOrderSettingContractViewFactory.create(
            builder.orderSettingModule);
    this.orderSettingPresenterProvider =
        OrderSettingPresenter_Factory.create(
            MembersInjectors.<OrderSettingPresenter>noOp(),
            dutyRepositoryProvider,
            userRepositoryProvider,
            provideOrderSettingContractViewProvider);
    this.orderSettingFragmentMembersInjector =
        OrderSettingFragment_MembersInjector.create(orderSettingPresenterProvider);
  }

  @Override
  public void inject(OrderSettingFragment orderSettingFragment) {
    // The fragment must pass through here before it uses its presenter, since this is where the
    // presenter provider's result is set on it.
    orderSettingFragmentMembersInjector.injectMembers(orderSettingFragment);
  }

  public static final class Builder {
    private OrderSettingModule orderSettingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required: a missing module or parent component throws IllegalStateException
     * naming the unset class, so callers must call both setters before build.
     */
    public OrderSettingComponent build() {
      if (orderSettingModule == null) {
        throw new IllegalStateException(
            OrderSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderSettingComponent(this);
    }

    public Builder orderSettingModule(OrderSettingModule orderSettingModule) {
      // Null is rejected immediately here, so the null checks in build fire only when a setter was
      // never called at all.
      this.orderSettingModule = Preconditions.checkNotNull(orderSettingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

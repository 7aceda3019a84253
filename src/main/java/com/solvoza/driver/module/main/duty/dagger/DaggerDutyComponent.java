/*
 * Builds the duty screen's graph. The Builder takes a DutyModule and the parent AppComponent, and
 * build() checks both. initialize wires the module's view plus four providers read from the parent
 * into the DutyPresenter provider, and inject() lets the fragment injector give a DutyFragment its
 * presenter. Each of the four parent-backed providers copies the AppComponent reference once and
 * calls it again on every get().
 */
package com.solvoza.driver.module.main.duty.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.duty.DutyRepository;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.duty.DutyContract;
import com.solvoza.driver.module.main.duty.DutyFragment;
import com.solvoza.driver.module.main.duty.DutyFragment_MembersInjector;
import com.solvoza.driver.module.main.duty.DutyPresenter;
import com.solvoza.driver.module.main.duty.DutyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements DutyComponent: wires DutyModule's view and the AppComponent's bindings into the
 * DutyPresenter that DutyFragment receives.
 */
public final class DaggerDutyComponent implements DutyComponent {
  /**
   * Backed by the module factory, it yields the view the DutyModule was constructed with.
   */
  private Provider<DutyContract.View> provideDutyContractViewProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<DutyPresenter> dutyPresenterProvider;

  /**
   * Built from the presenter provider alone, so it can only hand DutyFragment its presenter.
   */
  private MembersInjector<DutyFragment> dutyFragmentMembersInjector;

  private DaggerDutyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // builder.dutyModule is non-null here, because build() checks it before the constructor runs.
    this.provideDutyContractViewProvider =
        DutyModule_ProvideDutyContractViewFactory.create(builder.dutyModule);

    // Each get() asks the parent AppComponent again. A null result is rejected here instead of
    // reaching the presenter.
    this.dutyRepositoryProvider =
        new Factory<DutyRepository>() {
          // Each anonymous provider copies builder.appComponent into its own field when it is
          // created.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dutyRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern for orders: a null from the parent fails on get() with a NullPointerException.
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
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

    // Same pattern for the map manager, which is the last argument to the presenter factory.
    this.amapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the presenter factory captures the providers assigned above it.
    this.dutyPresenterProvider =
        DutyPresenter_Factory.create(
            MembersInjectors.<DutyPresenter>noOp(),
            provideDutyContractViewProvider,
            dutyRepositoryProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            amapManagerProvider);

    // Created last, because it needs the presenter provider from the step above.
    this.dutyFragmentMembersInjector =
        DutyFragment_MembersInjector.create(dutyPresenterProvider);
  }

  @Override
  public void inject(DutyFragment dutyFragment) {
    dutyFragmentMembersInjector.injectMembers(dutyFragment);
  }

  public static final class Builder {
    private DutyModule dutyModule;

    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {}

    /**
     * Both the module and appComponent must be set; a missing one throws IllegalStateException
     * naming its type.
     */
    public DutyComponent build() {
      if (dutyModule == null) {
        throw new IllegalStateException(DutyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDutyComponent(this);
    }

    public Builder dutyModule(DutyModule dutyModule) {
      // Null is refused straight away, so build() only catches a setter that was never called.
      this.dutyModule = Preconditions.checkNotNull(dutyModule);
      return this;
    }

    /**
     * Same rule for the parent component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

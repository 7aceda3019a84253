/*
 * Builds the dependency graph for the change-address screen. Callers use builder(), set both
 * changeAddrModule(...) and appComponent(...) in either order, call build(), then
 * inject(activity). build() rejects a missing part, and the constructor wires all providers once
 * in initialize. The view and repository providers built here read the module and AppComponent
 * only inside their get(), not during wiring.
 */
package com.solvoza.driver.module.order.address.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.order.address.ChangeAddrActivity;
import com.solvoza.driver.module.order.address.ChangeAddrActivity_MembersInjector;
import com.solvoza.driver.module.order.address.ChangeAddrContract;
import com.solvoza.driver.module.order.address.ChangeAddrPresenter;
import com.solvoza.driver.module.order.address.ChangeAddrPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ChangeAddrComponent: wires ChangeAddrModule's view and the AppComponent's bindings
 * into the ChangeAddrPresenter that ChangeAddrActivity receives.
 */
public final class DaggerChangeAddrComponent implements ChangeAddrComponent {
  private Provider<ChangeAddrContract.View> provideChangeAddrContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ChangeAddrPresenter> changeAddrPresenterProvider;

  private MembersInjector<ChangeAddrActivity> changeAddrActivityMembersInjector;

  private DaggerChangeAddrComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideChangeAddrContractViewProvider =
        ChangeAddrModule_ProvideChangeAddrContractViewFactory.create(builder.changeAddrModule);

    // Each get() asks the parent AppComponent again. A null result is rejected here instead of
    // reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Copied from the builder when the component is built, so later calls on that builder do
          // not change this factory's AppComponent.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the presenter factory captures the providers assigned above it.
    this.changeAddrPresenterProvider =
        ChangeAddrPresenter_Factory.create(
            MembersInjectors.<ChangeAddrPresenter>noOp(),
            provideChangeAddrContractViewProvider,
            userRepositoryProvider);

    // Built last because it takes the presenter provider; the presenter factory above uses a no-op
    // members injector, so the presenter receives nothing after its constructor.
    this.changeAddrActivityMembersInjector =
        ChangeAddrActivity_MembersInjector.create(changeAddrPresenterProvider);
  }

  @Override
  public void inject(ChangeAddrActivity changeAddrActivity) {
    // Hands the activity to the members injector set up in initialize.
    changeAddrActivityMembersInjector.injectMembers(changeAddrActivity);
  }

  public static final class Builder {
    private ChangeAddrModule changeAddrModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and appComponent must be set; a missing one throws IllegalStateException
     * naming its type.
     */
    public ChangeAddrComponent build() {
      // The module is checked first, so when neither part was set the exception names
      // ChangeAddrModule.
      if (changeAddrModule == null) {
        throw new IllegalStateException(ChangeAddrModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeAddrComponent(this);
    }

    public Builder changeAddrModule(ChangeAddrModule changeAddrModule) {
      // A null argument throws NullPointerException here, at the setter, rather than later in
      // build().
      this.changeAddrModule = Preconditions.checkNotNull(changeAddrModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the object graph for DriverCenterFragment. The Builder collects a DriverCenterModule and
 * an AppComponent, and build() checks both and passes itself to the private constructor.
 * initialize() then chains providers: the view from the module and the UserRepository from the
 * parent feed DriverCenterPresenter_Factory, and that presenter provider feeds the fragment's
 * members injector. inject() runs that injector on a fragment. No provider here is wrapped in a
 * caching provider, so each get() reaches back through the chain.
 */
package com.solvoza.driver.module.account.center.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.account.center.DriverCenterContract;
import com.solvoza.driver.module.account.center.DriverCenterFragment;
import com.solvoza.driver.module.account.center.DriverCenterFragment_MembersInjector;
import com.solvoza.driver.module.account.center.DriverCenterPresenter;
import com.solvoza.driver.module.account.center.DriverCenterPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements DriverCenterComponent: wires DriverCenterModule's view and the AppComponent's
 * bindings into the DriverCenterPresenter that DriverCenterFragment receives.
 */
public final class DaggerDriverCenterComponent implements DriverCenterComponent {
  /**
   * Supplies the view held by the module; it must be assigned before the presenter factory that
   * captures it.
   */
  private Provider<DriverCenterContract.View> provideDriverCenterContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DriverCenterPresenter> driverCenterPresenterProvider;

  /**
   * Built last in initialize; inject() relies on it being set, which the constructor guarantees
   * before any caller can reach the instance.
   */
  private MembersInjector<DriverCenterFragment> driverCenterFragmentMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), after both dependencies have been
   * checked.
   */
  private DaggerDriverCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideDriverCenterContractViewProvider =
        DriverCenterModule_ProvideDriverCenterContractViewFactory.create(builder.driverCenterModule);

    // Each get() asks the parent AppComponent again. A null result is rejected here instead of
    // reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Copied once when this factory is created, so later changes to the builder's field do
          // not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the presenter factory captures the providers assigned above it.
    this.driverCenterPresenterProvider =
        DriverCenterPresenter_Factory.create(
            MembersInjectors.<DriverCenterPresenter>noOp(),
            provideDriverCenterContractViewProvider,
            userRepositoryProvider);

    // Takes the presenter provider as its argument, so it has to follow that assignment; if it
    // came earlier it would capture null and inject() would fail.
    this.driverCenterFragmentMembersInjector =
        DriverCenterFragment_MembersInjector.create(driverCenterPresenterProvider);
  }

  @Override
  public void inject(DriverCenterFragment driverCenterFragment) {
    // Delegates to the injector built from driverCenterPresenterProvider, which fills the
    // fragment's injected members.
    driverCenterFragmentMembersInjector.injectMembers(driverCenterFragment);
  }

  public static final class Builder {
    private DriverCenterModule driverCenterModule;

    private AppComponent appComponent;

    /**
     * Private, so a Builder is obtained only through the static builder() method.
     */
    private Builder() {}

    /**
     * Both the module and appComponent must be set; a missing one throws IllegalStateException
     * naming its type.
     */
    public DriverCenterComponent build() {
      if (driverCenterModule == null) {
        throw new IllegalStateException(DriverCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverCenterComponent(this);
    }

    /**
     * A null argument is rejected here by checkNotNull, at the call site rather than later in
     * build(). Both setters return this so calls can be chained.
     */
    public Builder driverCenterModule(DriverCenterModule driverCenterModule) {
      this.driverCenterModule = Preconditions.checkNotNull(driverCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the dependency graph for the navigation fragment. The Builder collects an ANavigateModule
 * and the parent AppComponent, build() checks that both are set, and the private constructor runs
 * initialize. initialize chains the module's view provider and a UserRepository provider backed by
 * the parent into a presenter provider, then into the fragment's members injector. inject() reuses
 * that wiring for each fragment. No provider here is wrapped in a caching holder, so each inject
 * call reaches the providers again.
 */
package com.solvoza.driver.module.amap.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.amap.ANavigateContract;
import com.solvoza.driver.module.amap.ANavigateFragment;
import com.solvoza.driver.module.amap.ANavigateFragment_MembersInjector;
import com.solvoza.driver.module.amap.ANavigatePresenter;
import com.solvoza.driver.module.amap.ANavigatePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ANavigateComponent: wires ANavigateModule's view and the AppComponent's bindings into
 * the ANavigatePresenter that ANavigateFragment receives.
 */
public final class DaggerANavigateComponent implements ANavigateComponent {
  private Provider<ANavigateContract.View> provideANavigateContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ANavigatePresenter> aNavigatePresenterProvider;

  /**
   * Built from both the presenter provider and the user repository provider, so the fragment's
   * injection can draw on each of them.
   */
  private MembersInjector<ANavigateFragment> aNavigateFragmentMembersInjector;

  private DaggerANavigateComponent(Builder builder) {
    // All the wiring happens once, here; inject() only reuses what initialize stored.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // builder.aNavigateModule is non-null here, because build() checks it before the constructor
    // runs.
    this.provideANavigateContractViewProvider =
        ANavigateModule_ProvideANavigateContractViewFactory.create(builder.aNavigateModule);

    // Each get() asks the parent AppComponent again. A null result is rejected here instead of
    // reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The field value is copied when the provider is created, so a later call to the
          // builder's appComponent setter does not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the presenter factory captures the providers assigned above it.
    this.aNavigatePresenterProvider =
        ANavigatePresenter_Factory.create(
            MembersInjectors.<ANavigatePresenter>noOp(),
            provideANavigateContractViewProvider,
            userRepositoryProvider);

    // The fragment injector gets the same userRepositoryProvider instance as the presenter
    // factory, so both ask the AppComponent on every get().
    this.aNavigateFragmentMembersInjector =
        ANavigateFragment_MembersInjector.create(aNavigatePresenterProvider, userRepositoryProvider);
  }

  @Override
  public void inject(ANavigateFragment aNavigateFragment) {
    aNavigateFragmentMembersInjector.injectMembers(aNavigateFragment);
  }

  public static final class Builder {
    private ANavigateModule aNavigateModule;

    private AppComponent appComponent;

    /**
     * Private, so the static builder() is the only way to get a Builder.
     */
    private Builder() {}

    /**
     * Both the module and appComponent must be set; a missing one throws IllegalStateException
     * naming its type.
     */
    public ANavigateComponent build() {
      if (aNavigateModule == null) {
        throw new IllegalStateException(ANavigateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; initialize reads its two fields.
      return new DaggerANavigateComponent(this);
    }

    public Builder aNavigateModule(ANavigateModule aNavigateModule) {
      // A null argument throws NullPointerException at once, so the check in build() only catches
      // a setter that was never called.
      this.aNavigateModule = Preconditions.checkNotNull(aNavigateModule);
      return this;
    }

    /**
     * Same rule as the module setter: null is refused here, and a missing call is caught in
     * build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

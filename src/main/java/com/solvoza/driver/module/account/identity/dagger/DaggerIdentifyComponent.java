/*
 * Dagger component for the identity screen. The private constructor runs initialize() once, which
 * chains providers: the module's view provider and a UserRepository provider backed by the parent
 * AppComponent feed IdentifyPresenter_Factory. The presenter provider then feeds the members
 * injector that inject() uses. initialize() calls get() on none of them, so nothing is built until
 * inject() runs.
 */
package com.solvoza.driver.module.account.identity.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.account.identity.IdentifyContract;
import com.solvoza.driver.module.account.identity.IdentifyPresenter;
import com.solvoza.driver.module.account.identity.IdentifyPresenter_Factory;
import com.solvoza.driver.module.account.identity.IdentityActivity;
import com.solvoza.driver.module.account.identity.IdentityActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements IdentifyComponent: wires IdentifyModule's view and the AppComponent's bindings into
 * the IdentifyPresenter that IdentityActivity receives.
 */
public final class DaggerIdentifyComponent implements IdentifyComponent {
  /**
   * Supplies the view held by the IdentifyModule passed to the builder.
   */
  private Provider<IdentifyContract.View> provideIdentifyContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<IdentifyPresenter> identifyPresenterProvider;

  /**
   * Assigned last in initialize() because it needs the presenter provider; inject() delegates to
   * it.
   */
  private MembersInjector<IdentityActivity> identityActivityMembersInjector;

  private DaggerIdentifyComponent(Builder builder) {
    // The provider chain is built once per component, and every inject() call on this instance
    // reuses it.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures builder.identifyModule at this moment, so swapping the builder's module afterwards
    // does not affect this component.
    this.provideIdentifyContractViewProvider =
        IdentifyModule_ProvideIdentifyContractViewFactory.create(builder.identifyModule);

    // Each get() asks the parent AppComponent again. A null result is rejected here instead of
    // reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Copied from the builder when initialize() runs, so later setter calls on the same
          // builder do not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the presenter factory captures the providers assigned above it.
    this.identifyPresenterProvider =
        IdentifyPresenter_Factory.create(
            MembersInjectors.<IdentifyPresenter>noOp(),
            userRepositoryProvider,
            provideIdentifyContractViewProvider);

    this.identityActivityMembersInjector =
        IdentityActivity_MembersInjector.create(identifyPresenterProvider);
  }

  @Override
  public void inject(IdentityActivity identityActivity) {
    // Fills the activity's injected fields from the presenter provider chain set up in
    // initialize().
    identityActivityMembersInjector.injectMembers(identityActivity);
  }

  public static final class Builder {
    /**
     * Null until identifyModule() is called; build() refuses to proceed while it is null.
     */
    private IdentifyModule identifyModule;

    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {}

    /**
     * Both the module and appComponent must be set; a missing one throws IllegalStateException
     * naming its type.
     */
    public IdentifyComponent build() {
      // The module is checked first, so when both are missing the exception names IdentifyModule.
      if (identifyModule == null) {
        throw new IllegalStateException(IdentifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdentifyComponent(this);
    }

    public Builder identifyModule(IdentifyModule identifyModule) {
      // Rejects null at once, so a null argument fails here instead of in build().
      this.identifyModule = Preconditions.checkNotNull(identifyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

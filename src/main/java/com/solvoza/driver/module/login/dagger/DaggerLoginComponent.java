/*
 * Builds the login screen's injection graph: the Builder collects a LoginModule and an
 * AppComponent, and build checks that both are set. The constructor then wires every provider once
 * in initialize. inject hands a LoginFragment to a members injector whose presenter comes from
 * LoginPresenter_Factory, fed by the module's view binding and the two repositories that
 * AppComponent exposes.
 */
package com.solvoza.driver.module.login.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.login.LoginContract;
import com.solvoza.driver.module.login.LoginFragment;
import com.solvoza.driver.module.login.LoginFragment_MembersInjector;
import com.solvoza.driver.module.login.LoginPresenter;
import com.solvoza.driver.module.login.LoginPresenter_Factory;
import com.solvoza.driver.module.login.LoginPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Wraps appComponent.cofigRepository and is passed only to the presenter's members injector.
   */
  private Provider<ConfigRepository> cofigRepositoryProvider;

  private Provider<LoginContract.View> provideLoginContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is assigned before the factory that takes it is created, so
   * moving a step up would hand a null provider to that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.cofigRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            // A null from the parent component fails here with NullPointerException on each get,
            // instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.cofigRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(cofigRepositoryProvider);
    this.provideLoginContractViewProvider =
        LoginModule_ProvideLoginContractViewFactory.create(builder.loginModule);
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Neither this provider nor the repository providers is wrapped in a caching holder, so every
    // get goes back through the factories and AppComponent.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            loginPresenterMembersInjector, provideLoginContractViewProvider, userRepositoryProvider);
    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming whichever dependency was not set, and the
     * module is checked first.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Null is rejected when set, so build can treat any non-null field as supplied.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

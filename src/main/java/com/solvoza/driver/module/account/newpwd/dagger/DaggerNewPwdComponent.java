/*
 * Wires the object graph for the new-password screen. The builder requires both the module and the
 * app component. initialize then chains the providers in dependency order: repository from the app
 * component, view from the module, presenter from both, and the activity injector from the
 * presenter. inject passes the activity to that injector, which sets its presenter field.
 */
package com.solvoza.driver.module.account.newpwd.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.account.newpwd.NewPwdActivity;
import com.solvoza.driver.module.account.newpwd.NewPwdActivity_MembersInjector;
import com.solvoza.driver.module.account.newpwd.NewPwdContract;
import com.solvoza.driver.module.account.newpwd.NewPwdPresenter;
import com.solvoza.driver.module.account.newpwd.NewPwdPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewPwdComponent implements NewPwdComponent {
  private Provider<NewPwdPresenter> newPwdPresenterProvider;

  private MembersInjector<NewPwdActivity> newPwdActivityMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NewPwdContract.View> provideViewProvider;

  private DaggerNewPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads the repository from the app component on every get. A null result fails at once with
    // an explanatory NullPointerException instead of reaching the presenter.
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

    // Hands out whatever view the module was constructed with, which is the activity itself.
    this.provideViewProvider = NewPwdModule_ProvideViewFactory.create(builder.newPwdModule);

    this.newPwdPresenterProvider =
        NewPwdPresenter_Factory.create(
            MembersInjectors.<NewPwdPresenter>noOp(),
            userRepositoryProvider,
            provideViewProvider);

    // Created last because it needs the presenter provider built just above.
    this.newPwdActivityMembersInjector =
        NewPwdActivity_MembersInjector.create(newPwdPresenterProvider);
  }

  @Override
  public void inject(NewPwdActivity newPwdActivity) {
    newPwdActivityMembersInjector.injectMembers(newPwdActivity);
  }

  public static final class Builder {
    private NewPwdModule newPwdModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming whichever dependency is missing. The module is
     * checked first, so if neither was set, the message names the module.
     */
    public NewPwdComponent build() {
      if (newPwdModule == null) {
        throw new IllegalStateException(
            NewPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewPwdComponent(this);
    }

    public Builder newPwdModule(NewPwdModule newPwdModule) {
      // A null argument is rejected here, at the call, rather than at build time.
      this.newPwdModule = Preconditions.checkNotNull(newPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

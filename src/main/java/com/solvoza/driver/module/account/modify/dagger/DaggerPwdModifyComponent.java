/*
 * Wires the password screen's objects. Builder collects the screen module and the app-level
 * component, build rejects a missing one, and the constructor links the providers in dependency
 * order. The view comes from the module, and the repository and map manager are fetched from the
 * app component on each request. These feed the presenter factory, which in turn feeds the
 * activity's members injector that inject uses. Providers are created once per component, but the
 * presenter itself is created only when inject runs.
 */
package com.solvoza.driver.module.account.modify.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.account.modify.PwdModifyActivity;
import com.solvoza.driver.module.account.modify.PwdModifyActivity_MembersInjector;
import com.solvoza.driver.module.account.modify.PwdModifyContract;
import com.solvoza.driver.module.account.modify.PwdModifyPresenter;
import com.solvoza.driver.module.account.modify.PwdModifyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPwdModifyComponent implements PwdModifyComponent {
  private Provider<PwdModifyContract.View> providePwdModifyContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<PwdModifyPresenter> pwdModifyPresenterProvider;

  private MembersInjector<PwdModifyActivity> pwdModifyActivityMembersInjector;

  private DaggerPwdModifyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before it is passed to the one that depends on it.
   * Creating the presenter factory earlier would hand it null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providePwdModifyContractViewProvider =
        PwdModifyModule_ProvidePwdModifyContractViewFactory.create(builder.pwdModifyModule);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The app component is captured when initialize runs, and the repository is looked up on
          // each get. A null result is rejected with a NullPointerException carrying the message
          // below.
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
          // The map manager is obtained in the same way as the repository: looked up on each get,
          // with a null result rejected.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op injector means the factory sets no fields on the presenter after its constructor
    // runs.
    this.pwdModifyPresenterProvider =
        PwdModifyPresenter_Factory.create(
            MembersInjectors.<PwdModifyPresenter>noOp(),
            providePwdModifyContractViewProvider,
            userRepositoryProvider,
            amapManagerProvider);

    this.pwdModifyActivityMembersInjector =
        PwdModifyActivity_MembersInjector.create(pwdModifyPresenterProvider);
  }

  @Override
  public void inject(PwdModifyActivity activity) {
    // Sets the activity's mPresenter through the injector chain, creating a new presenter from the
    // factory.
    pwdModifyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PwdModifyModule pwdModifyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. For example, builder().appComponent(c).build() without a
     * module throws IllegalStateException naming PwdModifyModule.
     */
    public PwdModifyComponent build() {
      if (pwdModifyModule == null) {
        throw new IllegalStateException(PwdModifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPwdModifyComponent(this);
    }

    public Builder pwdModifyModule(PwdModifyModule pwdModifyModule) {
      // Setters reject null at once through checkNotNull, so build's null checks catch only a
      // setter that was never called.
      this.pwdModifyModule = Preconditions.checkNotNull(pwdModifyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

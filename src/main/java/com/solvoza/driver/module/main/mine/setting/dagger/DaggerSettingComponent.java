/*
 * Wires the settings screen's objects. The builder collects a SettingModule and an AppComponent,
 * and build checks that both are present. initialize chains the providers in dependency order.
 * inject pulls a new SettingPresenter, built from the module's view and the app component's user
 * repository and map manager, and writes it through SettingActivity's members injector.
 */
package com.solvoza.driver.module.main.mine.setting.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.mine.setting.SettingActivity;
import com.solvoza.driver.module.main.mine.setting.SettingActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.setting.SettingContract;
import com.solvoza.driver.module.main.mine.setting.SettingPresenter;
import com.solvoza.driver.module.main.mine.setting.SettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<SettingContract.View> provideSettingContractViewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<AMapManager> amapManagerProvider;
  private Provider<SettingPresenter> settingPresenterProvider;
  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The view provider comes first because the presenter factory below takes it.
    this.provideSettingContractViewProvider =
        SettingModule_ProvideSettingContractViewFactory.create(builder.settingModule);
 
    // Adapts AppComponent's user repository into a provider. Each get call asks the app component
    // again and throws if it returns null.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // This captures the builder's app component once, so later changes to the builder do not
          // affect this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same adapter as above for the map manager, with the same rule that a null from the app
    // component becomes an exception.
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

    // The argument order must match the factory's create signature: members injector, view, user
    // repository, then map manager. The no-op injector leaves the presenter as constructed.
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.<SettingPresenter>noOp(),
            provideSettingContractViewProvider,
            userRepositoryProvider,
            amapManagerProvider);

    // This is built last because it needs the finished presenter provider.
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(settingPresenterProvider);
  }

  @Override
  public void inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule settingModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks only catch a part that was never set;
     * leaving out settingModule throws IllegalStateException naming SettingModule.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     * A null module throws at once; the builder is returned for chaining.
     */
    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    /**
     * A null app component throws at once; without this call, build fails.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

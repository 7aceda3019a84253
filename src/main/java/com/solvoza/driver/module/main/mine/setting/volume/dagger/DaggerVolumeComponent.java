/*
 * Dagger component that wires VolumeActivity. The Builder collects a VolumeModule and an
 * AppComponent, and build() rejects either one if it is missing. initialize chains the providers
 * in this order: repository from AppComponent, view from VolumeModule, presenter from both, and
 * activity injector from the presenter. inject then fills the activity's presenter, which is newly
 * built on each call because none of these providers caches its value.
 */
package com.solvoza.driver.module.main.mine.setting.volume.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.mine.setting.volume.VolumeActivity;
import com.solvoza.driver.module.main.mine.setting.volume.VolumeActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.setting.volume.VolumeContract;
import com.solvoza.driver.module.main.mine.setting.volume.VolumePresenter;
import com.solvoza.driver.module.main.mine.setting.volume.VolumePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVolumeComponent implements VolumeComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VolumeContract.View> provideVolumeContractViewProvider;

  private Provider<VolumePresenter> volumePresenterProvider;

  private MembersInjector<VolumeActivity> volumeActivityMembersInjector;

  private DaggerVolumeComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters. Each provider is passed into the next create call, so it has to be assigned
   * before that call.
   */
  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Captures the builder's AppComponent once, and later get() calls use that captured
          // reference.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // If AppComponent returns null for userRepository(), this throws NullPointerException
            // with the message shown instead of passing null on.
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideVolumeContractViewProvider =
        VolumeModule_ProvideVolumeContractViewFactory.create(builder.volumeModule);

    this.volumePresenterProvider =
        VolumePresenter_Factory.create(
            MembersInjectors.<VolumePresenter>noOp(),
            userRepositoryProvider,
            provideVolumeContractViewProvider);

    this.volumeActivityMembersInjector =
        VolumeActivity_MembersInjector.create(volumePresenterProvider);
  }

  @Override
  public void inject(VolumeActivity volumeActivity) {
    // Each call sets a new VolumePresenter built with the module's view.
    volumeActivityMembersInjector.injectMembers(volumeActivity);
  }

  public static final class Builder {
    private VolumeModule volumeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. Checking them here means a missing one fails at build time, not
     * later when inject runs.
     */
    public VolumeComponent build() {
      if (volumeModule == null) {
        throw new IllegalStateException(VolumeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVolumeComponent(this);
    }

    public Builder volumeModule(VolumeModule volumeModule) {
      // A null argument throws right away, so build() only ever sees a null field when the setter
      // was never called.
      this.volumeModule = Preconditions.checkNotNull(volumeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the help center's dependencies for one HelpCenterActivity. The Builder collects a
 * HelpCenterModule and the AppComponent, build checks that both are present and calls the private
 * constructor, and initialize links providers from the module's view and the AppComponent's
 * UserRepository into the presenter factory and then into the activity's members injector. inject
 * only hands the activity to that injector, so every field this component holds is set once in
 * initialize and never changed after.
 */
package com.solvoza.driver.module.main.mine.help.dragger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.mine.help.HelpCenterActivity;
import com.solvoza.driver.module.main.mine.help.HelpCenterActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.help.HelpCenterContract;
import com.solvoza.driver.module.main.mine.help.HelpCenterPresenter;
import com.solvoza.driver.module.main.mine.help.HelpCenterPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements HelpCenterComponent: wires HelpCenterModule's view and the AppComponent's bindings
 * into the HelpCenterPresenter that HelpCenterActivity receives.
 */
public final class DaggerHelpCenterComponent implements HelpCenterComponent {
  private Provider<HelpCenterContract.View> provideHelpCenterContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HelpCenterPresenter> helpCenterPresenterProvider;

  /**
   * inject depends on this field, and it is always set because the constructor, reached only
   * through build, runs initialize.
   */
  private MembersInjector<HelpCenterActivity> helpCenterActivityMembersInjector;

  private DaggerHelpCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideHelpCenterContractViewProvider =
        HelpCenterModule_ProvideHelpCenterContractViewFactory.create(builder.helpCenterModule);

    // Each get() asks the parent AppComponent again. A null result is rejected here instead of
    // reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Copied from the builder when initialize runs, so setting a different AppComponent on
          // the builder afterwards does not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the presenter factory captures the providers assigned above it.
    this.helpCenterPresenterProvider =
        HelpCenterPresenter_Factory.create(
            MembersInjectors.<HelpCenterPresenter>noOp(),
            userRepositoryProvider,
            provideHelpCenterContractViewProvider);

    // Takes the presenter provider just assigned; the activity injector is the only consumer of
    // that provider in this class.
    this.helpCenterActivityMembersInjector =
        HelpCenterActivity_MembersInjector.create(helpCenterPresenterProvider);
  }

  @Override
  public void inject(HelpCenterActivity helpCenterActivity) {
    helpCenterActivityMembersInjector.injectMembers(helpCenterActivity);
  }

  public static final class Builder {
    private HelpCenterModule helpCenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and appComponent must be set; a missing one throws IllegalStateException
     * naming its type.
     */
    public HelpCenterComponent build() {
      // The module is checked first, so when both are missing the exception names
      // HelpCenterModule.
      if (helpCenterModule == null) {
        throw new IllegalStateException(HelpCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpCenterComponent(this);
    }

    public Builder helpCenterModule(HelpCenterModule helpCenterModule) {
      // A null argument throws NullPointerException here at once, so build's checks only ever see
      // fields that were never set.
      this.helpCenterModule = Preconditions.checkNotNull(helpCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

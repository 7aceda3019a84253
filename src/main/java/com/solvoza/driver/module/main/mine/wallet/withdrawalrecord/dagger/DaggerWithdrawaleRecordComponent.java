/*
 * Wires the withdrawal record screen: the Builder collects a WithdrawaleRecordModule, which holds
 * the activity's view, and the AppComponent; build verifies both and constructs the component,
 * whose initialize links the module's view factory and an AppComponent-backed UserRepository
 * provider into WithdrawaleRecordPresenter_Factory and then into the activity's members injector.
 * inject passes the activity to that injector, and the component keeps no state beyond these four
 * providers and injectors.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordContract;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordPresenter;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements WithdrawaleRecordComponent: wires WithdrawaleRecordModule's view and the
 * AppComponent's bindings into the WithdrawaleRecordPresenter that WithdrawaleRecordActivity
 * receives.
 */
public final class DaggerWithdrawaleRecordComponent implements WithdrawaleRecordComponent {
  private Provider<WithdrawaleRecordContract.View> provideWithdrawaleRecordContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawaleRecordPresenter> withdrawaleRecordPresenterProvider;

  /**
   * Set only in initialize and read only in inject.
   */
  private MembersInjector<WithdrawaleRecordActivity> withdrawaleRecordActivityMembersInjector;

  private DaggerWithdrawaleRecordComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * A new Builder per call; builders share nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory keeps the module and calls provideWithdrawaleRecordContractView on every get,
    // which returns the view the module was constructed with.
    this.provideWithdrawaleRecordContractViewProvider =
        WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory.create(builder.withdrawaleRecordModule);

    // Each get() asks the parent AppComponent again. A null result is rejected here instead of
    // reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Taken from the builder at initialize time; later changes to the builder do not affect
          // a built component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the presenter factory captures the providers assigned above it.
    this.withdrawaleRecordPresenterProvider =
        WithdrawaleRecordPresenter_Factory.create(
            MembersInjectors.<WithdrawaleRecordPresenter>noOp(),
            userRepositoryProvider,
            provideWithdrawaleRecordContractViewProvider);

    // Needs the presenter provider above, so it is created last; inject uses nothing else.
    this.withdrawaleRecordActivityMembersInjector =
        WithdrawaleRecordActivity_MembersInjector.create(withdrawaleRecordPresenterProvider);
  }

  @Override
  public void inject(WithdrawaleRecordActivity withdrawaleRecordActivity) {
    withdrawaleRecordActivityMembersInjector.injectMembers(withdrawaleRecordActivity);
  }

  public static final class Builder {
    private WithdrawaleRecordModule withdrawaleRecordModule;

    private AppComponent appComponent;

    /**
     * Private, so builder() is the only entry point.
     */
    private Builder() {}

    /**
     * Both the module and appComponent must be set; a missing one throws IllegalStateException
     * naming its type.
     */
    public WithdrawaleRecordComponent build() {
      // Only the first missing dependency is reported, the module ahead of the AppComponent.
      if (withdrawaleRecordModule == null) {
        throw new IllegalStateException(WithdrawaleRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawaleRecordComponent(this);
    }

    public Builder withdrawaleRecordModule(WithdrawaleRecordModule withdrawaleRecordModule) {
      // NullPointerException on null here, and build checks again, so a null module can never
      // reach initialize.
      this.withdrawaleRecordModule = Preconditions.checkNotNull(withdrawaleRecordModule);
      return this;
    }

    /**
     * Returns the same builder so calls can chain before build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Provides WithdrawalActivity with its presenter: the Builder stores a WithdrawalModule and the
 * AppComponent, build fails fast if either is missing, and initialize runs once from the private
 * constructor to link the module's view provider and an AppComponent-backed UserRepository
 * provider into WithdrawalPresenter_Factory. The resulting presenter provider feeds
 * WithdrawalActivity_MembersInjector, and inject simply delegates to it, so a null activity ends
 * in NullPointerException and otherwise mPresenter is assigned.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawal.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import com.solvoza.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.wallet.withdrawal.WithdrawalContract;
import com.solvoza.driver.module.main.mine.wallet.withdrawal.WithdrawalPresenter;
import com.solvoza.driver.module.main.mine.wallet.withdrawal.WithdrawalPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements WithdrawalComponent: wires WithdrawalModule's view and the AppComponent's bindings
 * into the WithdrawalPresenter that WithdrawalActivity receives.
 */
public final class DaggerWithdrawalComponent implements WithdrawalComponent {
  private Provider<WithdrawalContract.View> provideWithdrawalContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawalPresenter> withdrawalPresenterProvider;

  /**
   * Assigned only in initialize, after the presenter provider it wraps, and read only by inject.
   */
  private MembersInjector<WithdrawalActivity> withdrawalActivityMembersInjector;

  private DaggerWithdrawalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideWithdrawalContractViewProvider =
        WithdrawalModule_ProvideWithdrawalContractViewFactory.create(builder.withdrawalModule);

    // Each get() asks the parent AppComponent again. A null result is rejected here instead of
    // reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The builder's AppComponent is copied when this factory is created, so it is fixed for
          // the component's lifetime.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the presenter factory captures the providers assigned above it.
    this.withdrawalPresenterProvider =
        WithdrawalPresenter_Factory.create(
            MembersInjectors.<WithdrawalPresenter>noOp(),
            userRepositoryProvider,
            provideWithdrawalContractViewProvider);

    // WithdrawalActivity_MembersInjector reads this provider on each injectMembers call rather
    // than once, so two inject calls mean two presenter requests.
    this.withdrawalActivityMembersInjector =
        WithdrawalActivity_MembersInjector.create(withdrawalPresenterProvider);
  }

  @Override
  public void inject(WithdrawalActivity withdrawalActivity) {
    withdrawalActivityMembersInjector.injectMembers(withdrawalActivity);
  }

  public static final class Builder {
    private WithdrawalModule withdrawalModule;

    private AppComponent appComponent;

    /**
     * Private, leaving the static builder() as the only way in.
     */
    private Builder() {}

    /**
     * Both the module and appComponent must be set; a missing one throws IllegalStateException
     * naming its type.
     */
    public WithdrawalComponent build() {
      // The module is validated before the AppComponent; with both unset, only the module is
      // reported.
      if (withdrawalModule == null) {
        throw new IllegalStateException(WithdrawalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawalComponent(this);
    }

    public Builder withdrawalModule(WithdrawalModule withdrawalModule) {
      // A null module throws NullPointerException here, before build, so build's check catches
      // only a setter never called.
      this.withdrawalModule = Preconditions.checkNotNull(withdrawalModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the object graph for the withdrawal-details screen. The builder collects a
 * WithdrawDetailsModule and an AppComponent, initialize wires providers for the user repository,
 * the contract view and the presenter, and inject hands the activity its presenter through the
 * members injector. The repository is fetched from the AppComponent each time it is requested
 * rather than held here. build has to succeed with both parts set before inject can be called.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsContract;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsPresenter;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawDetailsComponent implements WithdrawDetailsComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawDetailsContract.View> provideWithdrawDetailsContractViewProvider;

  private Provider<WithdrawDetailsPresenter> withdrawDetailsPresenterProvider;

  private MembersInjector<WithdrawDetailsActivity> withdrawDetailsActivityMembersInjector;

  private DaggerWithdrawDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Wraps the parent component as a provider so the presenter factory can ask for the repository
    // when needed; a null repository from the parent fails here in checkNotNull instead of
    // reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideWithdrawDetailsContractViewProvider =
        WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory.create(
            builder.withdrawDetailsModule);

    // The noOp members injector means the presenter gets nothing beyond its constructor arguments:
    // the repository and the view.
    this.withdrawDetailsPresenterProvider =
        WithdrawDetailsPresenter_Factory.create(
            MembersInjectors.<WithdrawDetailsPresenter>noOp(),
            userRepositoryProvider,
            provideWithdrawDetailsContractViewProvider);

    this.withdrawDetailsActivityMembersInjector =
        WithdrawDetailsActivity_MembersInjector.create(withdrawDetailsPresenterProvider);
  }

  @Override
  public void inject(WithdrawDetailsActivity activity) {
    // No provider in this component caches its result, so each inject call asks the presenter
    // factory again.
    withdrawDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WithdrawDetailsModule withdrawDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    public WithdrawDetailsComponent build() {
      // The module is checked first, then the app component; a missing part raises
      // IllegalStateException naming its class at build time instead of failing later during
      // injection.
      if (withdrawDetailsModule == null) {
        throw new IllegalStateException(
            WithdrawDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawDetailsComponent(this);
    }

    public Builder withdrawDetailsModule(WithdrawDetailsModule withdrawDetailsModule) {
      // Both setters reject null immediately, so build only has to test for parts that were never
      // set.
      this.withdrawDetailsModule = Preconditions.checkNotNull(withdrawDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

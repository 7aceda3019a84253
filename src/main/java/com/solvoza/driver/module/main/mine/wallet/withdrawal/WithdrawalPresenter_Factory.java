/*
 * Creates WithdrawalPresenter instances for injection. Each get() pulls a UserRepository and a
 * view from their providers, builds a new presenter with them, then runs the supplied members
 * injector on it before returning. No instance is cached, so every request yields a fresh
 * presenter.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawal;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawalPresenter_Factory implements Factory<WithdrawalPresenter> {
  private final MembersInjector<WithdrawalPresenter> withdrawalPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WithdrawalContract.View> viewProvider;

  public WithdrawalPresenter_Factory(
      MembersInjector<WithdrawalPresenter> withdrawalPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawalContract.View> viewProvider) {
    this.withdrawalPresenterMembersInjector = withdrawalPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawalPresenter get() {
    // The presenter's constructor runs before member injection, so any injected fields are set
    // after it completes.
    return MembersInjectors.injectMembers(
        withdrawalPresenterMembersInjector,
        new WithdrawalPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point taking the same arguments as the constructor.
   */
  public static Factory<WithdrawalPresenter> create(
      MembersInjector<WithdrawalPresenter> withdrawalPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawalContract.View> viewProvider) {
    return new WithdrawalPresenter_Factory(
        withdrawalPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}

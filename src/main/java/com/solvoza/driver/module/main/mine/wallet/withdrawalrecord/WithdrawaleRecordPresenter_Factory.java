/*
 * Builds WithdrawaleRecordPresenter instances. Each get() pulls a repository and a view from their
 * providers, calls the @Inject constructor, then runs the members injector over the new presenter.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawaleRecordPresenter_Factory
    implements Factory<WithdrawaleRecordPresenter> {
  private final MembersInjector<WithdrawaleRecordPresenter> withdrawaleRecordPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WithdrawaleRecordContract.View> viewProvider;

  public WithdrawaleRecordPresenter_Factory(
      MembersInjector<WithdrawaleRecordPresenter> withdrawaleRecordPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawaleRecordContract.View> viewProvider) {
    this.withdrawaleRecordPresenterMembersInjector = withdrawaleRecordPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawaleRecordPresenter get() {
    // The presenter must exist before members can be injected into it, and injectMembers returns
    // that same instance after the injector has run.
    return MembersInjectors.injectMembers(
        withdrawaleRecordPresenterMembersInjector,
        new WithdrawaleRecordPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static shortcut for the constructor, taking the same three arguments in the same order.
   */
  public static Factory<WithdrawaleRecordPresenter> create(
      MembersInjector<WithdrawaleRecordPresenter> withdrawaleRecordPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawaleRecordContract.View> viewProvider) {
    return new WithdrawaleRecordPresenter_Factory(
        withdrawaleRecordPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}

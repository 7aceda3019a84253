/*
 * Supplies WithdrawDetailsPresenter instances to Dagger from a UserRepository provider, a view
 * provider and a members injector. create() and the public constructor build the same factory, and
 * the providers are read only inside get().
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from the current provider values, then runs the members
 * injector on it.
 */
public final class WithdrawDetailsPresenter_Factory implements Factory<WithdrawDetailsPresenter> {
  /**
   * Runs on every presenter after its constructor, before get() returns it.
   */
  private final MembersInjector<WithdrawDetailsPresenter> withdrawDetailsPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WithdrawDetailsContract.View> viewProvider;

  public WithdrawDetailsPresenter_Factory(
      MembersInjector<WithdrawDetailsPresenter> withdrawDetailsPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawDetailsContract.View> viewProvider) {
    this.withdrawDetailsPresenterMembersInjector = withdrawDetailsPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawDetailsPresenter get() {
    // The repository provider is read before the view provider, in the constructor's parameter
    // order. Both are read anew on every call, so whether two presenters share a repository or
    // view depends only on those providers.
    return MembersInjectors.injectMembers(
        withdrawDetailsPresenterMembersInjector,
        new WithdrawDetailsPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<WithdrawDetailsPresenter> create(
      MembersInjector<WithdrawDetailsPresenter> withdrawDetailsPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawDetailsContract.View> viewProvider) {
    return new WithdrawDetailsPresenter_Factory(withdrawDetailsPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}

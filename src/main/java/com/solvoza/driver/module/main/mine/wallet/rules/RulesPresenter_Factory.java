/*
 * Builds rules presenters for Dagger. Each call to get pulls a view and a config repository from
 * their providers, passes them to the constructor, and then runs the given members injector on the
 * new instance. The static create method is how a component obtains this factory.
 */
package com.solvoza.driver.module.main.mine.wallet.rules;

import com.solvoza.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RulesPresenter_Factory implements Factory<RulesPresenter> {
  private final MembersInjector<RulesPresenter> rulesPresenterMembersInjector;

  private final Provider<RulesContract.View> viewProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public RulesPresenter_Factory(
      MembersInjector<RulesPresenter> rulesPresenterMembersInjector,
      Provider<RulesContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.rulesPresenterMembersInjector = rulesPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public RulesPresenter get() {
    // A new presenter is built on every get and nothing is cached here, so whether one is shared
    // depends on how the caller wraps this factory.
    return MembersInjectors.injectMembers(
        rulesPresenterMembersInjector,
        new RulesPresenter(viewProvider.get(), configRepositoryProvider.get()));
  }

  public static Factory<RulesPresenter> create(
      MembersInjector<RulesPresenter> rulesPresenterMembersInjector,
      Provider<RulesContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new RulesPresenter_Factory(
        rulesPresenterMembersInjector, viewProvider, configRepositoryProvider);
  }
}

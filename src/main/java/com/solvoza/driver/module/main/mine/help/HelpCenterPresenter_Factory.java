/*
 * Builds a HelpCenterPresenter on each get() from a repository provider and a view provider, then
 * passes the new instance through a members injector. Nothing is cached, so each call yields a
 * separate presenter built from whatever the providers return at that moment.
 */
package com.solvoza.driver.module.main.mine.help;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpCenterPresenter_Factory implements Factory<HelpCenterPresenter> {
  private final MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HelpCenterContract.View> viewProvider;

  public HelpCenterPresenter_Factory(
      MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider) {
    this.helpCenterPresenterMembersInjector = helpCenterPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HelpCenterPresenter get() {
    // The constructor runs first with both provider values. Only after that does the members
    // injector act on the finished object, and this call returns that object.
    return MembersInjectors.injectMembers(
        helpCenterPresenterMembersInjector,
        new HelpCenterPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Stores its three arguments without checking them, so a null provider or injector fails only
   * when get() is called.
   */
  public static Factory<HelpCenterPresenter> create(
      MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider) {
    return new HelpCenterPresenter_Factory(
        helpCenterPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}

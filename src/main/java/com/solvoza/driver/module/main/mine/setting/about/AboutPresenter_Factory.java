/*
 * Builds an AboutPresenter on every get call. It pulls the view and config repository from their
 * providers, calls the constructor, then runs the members injector on the new instance before
 * returning it. The component passes a no-op injector, so that last step leaves the presenter as
 * constructed.
 */
package com.solvoza.driver.module.main.mine.setting.about;

import com.solvoza.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> aboutPresenterMembersInjector;
  private final Provider<AboutContract.View> viewProvider;
  private final Provider<ConfigRepository> cofigRepositoryProvider;

  public AboutPresenter_Factory(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<AboutContract.View> viewProvider,
      Provider<ConfigRepository> cofigRepositoryProvider) {
    this.aboutPresenterMembersInjector = aboutPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.cofigRepositoryProvider = cofigRepositoryProvider;
  }

  @Override
  public AboutPresenter get() {
    // Nothing is cached here, so two get calls give two separate presenters; sharing depends on
    // how the caller keeps the result.
    return MembersInjectors.injectMembers(
        aboutPresenterMembersInjector,
        new AboutPresenter(viewProvider.get(), cofigRepositoryProvider.get()));
  }

  /**
   * This static entry point only wraps the constructor; the component uses it to build its
   * presenter provider.
   */
  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<AboutContract.View> viewProvider,
      Provider<ConfigRepository> cofigRepositoryProvider) {
    return new AboutPresenter_Factory(
        aboutPresenterMembersInjector, viewProvider, cofigRepositoryProvider);
  }
}

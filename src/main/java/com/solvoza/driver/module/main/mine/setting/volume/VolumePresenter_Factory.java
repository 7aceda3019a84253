/*
 * Dagger factory that builds a VolumePresenter. It takes the repository and view from their
 * providers, then runs a members injector on the new object.
 */
package com.solvoza.driver.module.main.mine.setting.volume;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VolumePresenter_Factory implements Factory<VolumePresenter> {
  /**
   * DaggerVolumeComponent supplies a no-op injector here, so the constructor does all the wiring.
   */
  private final MembersInjector<VolumePresenter> volumePresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VolumeContract.View> viewProvider;

  public VolumePresenter_Factory(
      MembersInjector<VolumePresenter> volumePresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VolumeContract.View> viewProvider) {
    this.volumePresenterMembersInjector = volumePresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VolumePresenter get() {
    // There is no caching. Each get() reads both providers again and returns a new presenter.
    return MembersInjectors.injectMembers(
        volumePresenterMembersInjector,
        new VolumePresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point that DaggerVolumeComponent uses when it builds the presenter provider.
   */
  public static Factory<VolumePresenter> create(
      MembersInjector<VolumePresenter> volumePresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VolumeContract.View> viewProvider) {
    return new VolumePresenter_Factory(
        volumePresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}

/*
 * Fills VolumeActivity's mPresenter from a VolumePresenter provider. DaggerVolumeComponent.inject
 * uses this injector.
 */
package com.solvoza.driver.module.main.mine.setting.volume;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeActivity_MembersInjector implements MembersInjector<VolumeActivity> {
  private final Provider<VolumePresenter> mPresenterProvider;

  public VolumeActivity_MembersInjector(Provider<VolumePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VolumeActivity> create(
      Provider<VolumePresenter> mPresenterProvider) {
    return new VolumeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VolumeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get(). The factory behind this provider builds a new presenter every
    // time.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * The static form skips the null check that injectMembers performs.
   */
  public static void injectMPresenter(
      VolumeActivity instance, Provider<VolumePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

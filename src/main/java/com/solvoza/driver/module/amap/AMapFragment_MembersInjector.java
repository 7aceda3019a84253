/*
 * Dagger members injector that fills AMapFragment's package-visible mAMapPresenter field from a
 * Provider. injectMembers rejects a null fragment with a NullPointerException and then calls the
 * provider once. The static injectMAMapPresenter makes the same assignment without the null check,
 * and create only wraps the provider.
 */
package com.solvoza.driver.module.amap;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AMapFragment_MembersInjector implements MembersInjector<AMapFragment> {
  private final Provider<AMapPresenter> mAMapPresenterProvider;

  public AMapFragment_MembersInjector(Provider<AMapPresenter> mAMapPresenterProvider) {
    this.mAMapPresenterProvider = mAMapPresenterProvider;
  }

  public static MembersInjector<AMapFragment> create(
      Provider<AMapPresenter> mAMapPresenterProvider) {
    return new AMapFragment_MembersInjector(mAMapPresenterProvider);
  }

  @Override
  public void injectMembers(AMapFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mAMapPresenter = mAMapPresenterProvider.get();
  }

  public static void injectMAMapPresenter(AMapFragment instance,
      Provider<AMapPresenter> mAMapPresenterProvider) {
    instance.mAMapPresenter = mAMapPresenterProvider.get();
  }
}

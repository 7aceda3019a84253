/*
 * Dagger factory that builds a new AMapPresenter on each get call. get pulls the view and the
 * AMapManager from their providers and constructs the presenter with them. It then passes the
 * presenter through MembersInjectors.injectMembers with the supplied members injector, so
 * constructor injection always comes before member injection. create is a static shorthand for the
 * constructor, with the same argument order.
 */
package com.solvoza.driver.module.amap;

import com.solvoza.driver.data.amap.AMapManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AMapPresenter_Factory implements Factory<AMapPresenter> {
  private final MembersInjector<AMapPresenter> aMapPresenterMembersInjector;

  private final Provider<AMapContract.View> viewProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public AMapPresenter_Factory(
      MembersInjector<AMapPresenter> aMapPresenterMembersInjector,
      Provider<AMapContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.aMapPresenterMembersInjector = aMapPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public AMapPresenter get() {
    return MembersInjectors.injectMembers(
        aMapPresenterMembersInjector,
        new AMapPresenter(viewProvider.get(), aMapManagerProvider.get()));
  }

  public static Factory<AMapPresenter> create(
      MembersInjector<AMapPresenter> aMapPresenterMembersInjector,
      Provider<AMapContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new AMapPresenter_Factory(aMapPresenterMembersInjector, viewProvider, aMapManagerProvider);
  }
}

/*
 * Sets PriceCheckPresenter's package-visible amapManager field from a provider. injectMembers
 * throws NullPointerException for a null instance; the static injectAmapManager makes the same
 * assignment without that check. The assignment happens after the constructor, so this value
 * replaces the one the constructor stored.
 */
package com.solvoza.driver.module.order.price;

import com.solvoza.driver.data.amap.AMapManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceCheckPresenter_MembersInjector
    implements MembersInjector<PriceCheckPresenter> {
  private final Provider<AMapManager> amapManagerProvider;

  public PriceCheckPresenter_MembersInjector(Provider<AMapManager> amapManagerProvider) {
    this.amapManagerProvider = amapManagerProvider;
  }

  public static MembersInjector<PriceCheckPresenter> create(
      Provider<AMapManager> amapManagerProvider) {
    return new PriceCheckPresenter_MembersInjector(amapManagerProvider);
  }

  @Override
  public void injectMembers(PriceCheckPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.amapManager = amapManagerProvider.get();
  }

  public static void injectAmapManager(
      PriceCheckPresenter instance, Provider<AMapManager> amapManagerProvider) {
    instance.amapManager = amapManagerProvider.get();
  }
}

/*
 * Sets PriceCheckActivity's presenter field from a provider. injectMembers rejects a null activity
 * with NullPointerException, then assigns one presenter from the provider; the static
 * injectMPresenter does the same assignment without that check.
 */
package com.solvoza.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceCheckActivity_MembersInjector implements MembersInjector<PriceCheckActivity> {
  private final Provider<PriceCheckPresenter> mPresenterProvider;

  public PriceCheckActivity_MembersInjector(Provider<PriceCheckPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PriceCheckActivity> create(
      Provider<PriceCheckPresenter> mPresenterProvider) {
    return new PriceCheckActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PriceCheckActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The direct assignment works because mPresenter is not private and this class shares the
    // activity's package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PriceCheckActivity instance, Provider<PriceCheckPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

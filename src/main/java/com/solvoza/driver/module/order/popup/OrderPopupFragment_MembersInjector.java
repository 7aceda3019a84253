/*
 * Sets the popup fragment's presenter and preference store fields from their providers, calling
 * each provider once per injection. injectMembers fills both fields, and the two static helpers
 * fill one field each.
 */
package com.solvoza.driver.module.order.popup;

import com.cynemex.utils.SP;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OrderPopupFragment_MembersInjector implements MembersInjector<OrderPopupFragment> {
  /**
   * Providers are stored here and queried only when injection runs.
   */
  private final Provider<OrderPopupPresenter> mPresenterProvider;

  private final Provider<SP> mSPProvider;

  public OrderPopupFragment_MembersInjector(
      Provider<OrderPopupPresenter> mPresenterProvider, Provider<SP> mSPProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<OrderPopupFragment> create(
      Provider<OrderPopupPresenter> mPresenterProvider, Provider<SP> mSPProvider) {
    return new OrderPopupFragment_MembersInjector(mPresenterProvider, mSPProvider);
  }

  @Override
  public void injectMembers(OrderPopupFragment instance) {
    // Rejects a null fragment with a clear message before any provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
    instance.mSP = mSPProvider.get();
  }

  public static void injectMPresenter(
      OrderPopupFragment instance, Provider<OrderPopupPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSP(OrderPopupFragment instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}

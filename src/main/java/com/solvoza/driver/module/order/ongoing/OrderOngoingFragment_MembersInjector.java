/*
 * Fills the two injected fields of OrderOngoingFragment, the presenter and the SP store, from its
 * providers; injectMembers sets both after rejecting a null fragment, and the static helpers set
 * one field each.
 */
package com.solvoza.driver.module.order.ongoing;

import com.cynemex.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderOngoingFragment_MembersInjector implements MembersInjector<OrderOngoingFragment> {
  private final Provider<OrderOngoingPresenter> mPresenterProvider;
  private final Provider<SP> mSPProvider;

  public OrderOngoingFragment_MembersInjector(
      Provider<OrderOngoingPresenter> mPresenterProvider, Provider<SP> mSPProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<OrderOngoingFragment> create(
      Provider<OrderOngoingPresenter> mPresenterProvider, Provider<SP> mSPProvider) {
    return new OrderOngoingFragment_MembersInjector(mPresenterProvider, mSPProvider);
  }

  @Override
  public void injectMembers(OrderOngoingFragment instance) {
    // A null instance throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the fragment gets a shared or new object
    // depends on each provider's scope.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSP = mSPProvider.get();
  }

  public static void injectMPresenter(
      OrderOngoingFragment instance, Provider<OrderOngoingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSP(OrderOngoingFragment instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}

/*
 * Sets OrderLocalSource.mSP from an SP provider, either through injectMembers on an existing
 * instance or through the static injectMSP.
 */
package com.solvoza.driver.data.order.local;

import com.cynemex.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderLocalSource_MembersInjector implements MembersInjector<OrderLocalSource> {
  private final Provider<SP> mSPProvider;

  public OrderLocalSource_MembersInjector(Provider<SP> mSPProvider) {
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<OrderLocalSource> create(Provider<SP> mSPProvider) {
    return new OrderLocalSource_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(OrderLocalSource instance) {
    // A null target fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  public static void injectMSP(OrderLocalSource instance, Provider<SP> mSPProvider) {
    // This static path has no null check, so a null instance fails at the assignment with a plain
    // NullPointerException.
    instance.mSP = mSPProvider.get();
  }
}

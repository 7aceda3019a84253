/*
 * Dagger member injector for PriceInputActivity. It holds a Provider for the presenter, and
 * injectMembers fetches a presenter and writes it into the activity's package-visible mPresenter
 * field.
 */
package com.solvoza.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceInputActivity_MembersInjector implements MembersInjector<PriceInputActivity> {
  private final Provider<PriceInputPresenter> mPresenterProvider;

  public PriceInputActivity_MembersInjector(Provider<PriceInputPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PriceInputActivity> create(
      Provider<PriceInputPresenter> mPresenterProvider) {
    return new PriceInputActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PriceInputActivity instance) {
    // A null instance fails here with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant without the null check, so a null instance fails at the assignment.
   */
  public static void injectMPresenter(PriceInputActivity instance,
      Provider<PriceInputPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

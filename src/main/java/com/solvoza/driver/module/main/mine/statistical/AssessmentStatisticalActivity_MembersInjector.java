/*
 * Fills the activity's presenter field from a provider. injectMembers throws NullPointerException
 * for a null activity and then assigns whatever the provider returns. The static injectMPresenter
 * does the same assignment without the null check.
 */
package com.solvoza.driver.module.main.mine.statistical;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessmentStatisticalActivity_MembersInjector implements MembersInjector<AssessmentStatisticalActivity> {
  private final Provider<AssessmentStatisticalPresenter> mPresenterProvider;

  public AssessmentStatisticalActivity_MembersInjector(
      Provider<AssessmentStatisticalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AssessmentStatisticalActivity> create(
      Provider<AssessmentStatisticalPresenter> mPresenterProvider) {
    return new AssessmentStatisticalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AssessmentStatisticalActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; with the component's factory this builds a new presenter
    // per injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(AssessmentStatisticalActivity instance,
      Provider<AssessmentStatisticalPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

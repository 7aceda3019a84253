/*
 * Assigns EvaluationActivity's mPresenter from a provider. The field has package visibility, which
 * lets this class in the same package write it directly.
 */
package com.solvoza.driver.module.main.mine.evaluation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationActivity_MembersInjector
    implements MembersInjector<EvaluationActivity> {
  private final Provider<EvaluationPresenter> mPresenterProvider;

  public EvaluationActivity_MembersInjector(Provider<EvaluationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluationActivity> create(
      Provider<EvaluationPresenter> mPresenterProvider) {
    return new EvaluationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluationActivity instance) {
    // A null activity is rejected before the provider is consulted, so no presenter is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Performs the same assignment without the null check, pulling a fresh value from the provider.
   */
  public static void injectMPresenter(
      EvaluationActivity instance, Provider<EvaluationPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

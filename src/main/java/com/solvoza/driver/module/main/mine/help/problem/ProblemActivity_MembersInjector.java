/*
 * Sets the presenter field of ProblemActivity by asking the supplied provider for a value each
 * time an activity is injected.
 */
package com.solvoza.driver.module.main.mine.help.problem;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ProblemActivity_MembersInjector implements MembersInjector<ProblemActivity> {
  private final Provider<ProblemPresenter> mPresenterProvider;
  
  public ProblemActivity_MembersInjector(Provider<ProblemPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }
  
  public static MembersInjector<ProblemActivity> create(Provider<ProblemPresenter> mPresenterProvider) {    return new ProblemActivity_MembersInjector(mPresenterProvider);
  }
  
  @Override
  public void injectMembers(ProblemActivity instance) {
    // A null activity fails here with a NullPointerException before the provider is consulted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
  }
  
  /**
   * A static form that sets only the presenter field and skips the null check on the instance.
   */
  public static void injectMPresenter(
      ProblemActivity instance, Provider<ProblemPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

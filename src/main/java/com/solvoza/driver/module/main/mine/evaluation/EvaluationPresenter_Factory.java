/*
 * Builds a new EvaluationPresenter on each get, pulling a UserRepository and a view from their
 * providers and passing them to the constructor. The members injector then runs over the new
 * instance before it is returned. Nothing is cached here, so any reuse of a presenter depends on
 * the caller.
 */
package com.solvoza.driver.module.main.mine.evaluation;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EvaluationPresenter_Factory implements Factory<EvaluationPresenter> {
  private final MembersInjector<EvaluationPresenter> evaluationPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EvaluationContract.View> viewProvider;

  public EvaluationPresenter_Factory(
      MembersInjector<EvaluationPresenter> evaluationPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EvaluationContract.View> viewProvider) {
    this.evaluationPresenterMembersInjector = evaluationPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * The providers are read in constructor-argument order, repository first and then view, once per
   * get.
   */
  @Override
  public EvaluationPresenter get() {
    return MembersInjectors.injectMembers(
        evaluationPresenterMembersInjector,
        new EvaluationPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Stores the three arguments unchanged. No provider is called until get.
   */
  public static Factory<EvaluationPresenter> create(
      MembersInjector<EvaluationPresenter> evaluationPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EvaluationContract.View> viewProvider) {
    return new EvaluationPresenter_Factory(
        evaluationPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}

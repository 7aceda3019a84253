/*
 * Creates ProblemPresenter instances for Dagger. Each get() asks the view provider for a view,
 * constructs a new presenter with it, and then runs the members injector on the result.
 */
package com.solvoza.driver.module.main.mine.help.problem;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProblemPresenter_Factory implements Factory<ProblemPresenter> {
  /**
   * Applied after construction. DaggerProblemComponent passes a no-op injector here.
   */
  private final MembersInjector<ProblemPresenter> problemPresenterMembersInjector;
  
  private final Provider<ProblemContract.View> viewProvider;
  
  public ProblemPresenter_Factory(
      MembersInjector<ProblemPresenter> problemPresenterMembersInjector,
      Provider<ProblemContract.View> viewProvider) {  
    this.problemPresenterMembersInjector = problemPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }
  
  @Override
  public ProblemPresenter get() {
    // The constructor runs before member injection, so fields set by the injector are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        problemPresenterMembersInjector, new ProblemPresenter(viewProvider.get()));
  }
  
  public static Factory<ProblemPresenter> create(
      MembersInjector<ProblemPresenter> problemPresenterMembersInjector,
      Provider<ProblemContract.View> viewProvider) {    return new ProblemPresenter_Factory(problemPresenterMembersInjector, viewProvider);
  }
}

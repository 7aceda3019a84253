/*
 * Builds a presenter on each get() call. It first takes the repository and the view from their
 * providers and calls the constructor. It then runs the members injector on the new instance. The
 * component passes a no-op injector, so in practice get() just returns the constructed presenter.
 */
package com.solvoza.driver.module.main.mine.statistical;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssessmentStatisticalPresenter_Factory implements Factory<AssessmentStatisticalPresenter> {
  /**
   * Applied after construction; MembersInjectors.injectMembers returns the same instance it
   * injected.
   */
  private final MembersInjector<AssessmentStatisticalPresenter>
      assessmentStatisticalPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the activity held by the module, so every presenter built here reports to that
   * activity.
   */
  private final Provider<AssessmentStatisticalContract.View> viewProvider;

  public AssessmentStatisticalPresenter_Factory(
      MembersInjector<AssessmentStatisticalPresenter> assessmentStatisticalPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessmentStatisticalContract.View> viewProvider) {
    this.assessmentStatisticalPresenterMembersInjector =
        assessmentStatisticalPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AssessmentStatisticalPresenter get() {
    // Providers are read in constructor-argument order, repository first and then view; a null
    // from the module's view provider throws before the presenter is created.
    return MembersInjectors.injectMembers(
        assessmentStatisticalPresenterMembersInjector,
        new AssessmentStatisticalPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point used by the component; it builds the same factory as the constructor.
   */
  public static Factory<AssessmentStatisticalPresenter> create(
      MembersInjector<AssessmentStatisticalPresenter> assessmentStatisticalPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessmentStatisticalContract.View> viewProvider) {
    return new AssessmentStatisticalPresenter_Factory(assessmentStatisticalPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}

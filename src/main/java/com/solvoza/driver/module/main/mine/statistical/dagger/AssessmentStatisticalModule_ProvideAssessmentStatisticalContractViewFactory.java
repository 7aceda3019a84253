/*
 * Wraps the module's provides method as a Factory for the contract View. get() calls the module
 * each time and throws NullPointerException with the given message when it returns null. That
 * happens while the presenter is being built during inject.
 */
package com.solvoza.driver.module.main.mine.statistical.dagger;

import com.solvoza.driver.module.main.mine.statistical.AssessmentStatisticalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory
    implements Factory<AssessmentStatisticalContract.View> {
  private final AssessmentStatisticalModule module;

  public AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(
      AssessmentStatisticalModule module) {
    this.module = module;
  }

  @Override
  public AssessmentStatisticalContract.View get() {
    return Preconditions.checkNotNull(
        module.provideAssessmentStatisticalContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Binds to one module instance; the component calls this once per component.
   */
  public static Factory<AssessmentStatisticalContract.View>
      create(AssessmentStatisticalModule module) {
    return new AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(module);
  }
}

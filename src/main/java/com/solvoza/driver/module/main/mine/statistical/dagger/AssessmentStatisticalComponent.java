/*
 * Declares an injector for the statistics activity that takes the repository from AppComponent and
 * the View from AssessmentStatisticalModule, marked with FragmentScrop.
 */
package com.solvoza.driver.module.main.mine.statistical.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
    dependencies = AppComponent.class,
    modules = {AssessmentStatisticalModule.class}
  )
public interface AssessmentStatisticalComponent {
    void inject(AssessmentStatisticalActivity activity);
}

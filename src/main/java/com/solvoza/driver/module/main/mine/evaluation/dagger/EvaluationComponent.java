/*
 * Declares the injector for EvaluationActivity under FragmentScrop, taking the view from
 * EvaluationModule and the user repository from the parent AppComponent.
 */
package com.solvoza.driver.module.main.mine.evaluation.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.evaluation.EvaluationActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class}, modules = {EvaluationModule.class})
public interface EvaluationComponent {
    void inject(EvaluationActivity evaluationActivity);
}

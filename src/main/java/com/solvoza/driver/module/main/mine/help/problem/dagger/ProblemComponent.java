/*
 * Declares the Dagger component that injects a ProblemActivity, using ProblemModule and the
 * objects exposed by AppComponent.
 */
package com.solvoza.driver.module.main.mine.help.problem.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.help.problem.ProblemActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ProblemModule.class)
@FragmentScrop
public interface ProblemComponent {

    void inject(ProblemActivity activity);
}

/*
 * Declares the Dagger component that injects a FeedbackActivity, using FeedbackModule and the
 * objects exposed by AppComponent.
 */
package com.solvoza.driver.module.main.mine.help.feedback.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = FeedbackModule.class)
@FragmentScrop
public interface FeedbackComponent {

    void inject(FeedbackActivity activity);
}

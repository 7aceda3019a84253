/*
 * Dagger component that injects HelpCenterActivity, drawing shared bindings from AppComponent and
 * the view binding from HelpCenterModule, under the FragmentScrop scope.
 */
package com.solvoza.driver.module.main.mine.help.dragger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.help.HelpCenterActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = {HelpCenterModule.class})
public interface HelpCenterComponent {
    void inject(HelpCenterActivity activity);
}

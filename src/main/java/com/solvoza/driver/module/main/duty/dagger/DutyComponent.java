/*
 * Declares the duty screen's injector. It depends on AppComponent for shared bindings, takes
 * DutyModule for the view, and fills a DutyFragment.
 */
package com.solvoza.driver.module.main.duty.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.duty.DutyFragment;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = DutyModule.class)
public interface DutyComponent {
    void inject(DutyFragment dutyFragment);
}

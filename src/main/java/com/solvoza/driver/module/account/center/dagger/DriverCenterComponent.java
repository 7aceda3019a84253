/*
 * Declares a fragment-scoped Dagger component that takes shared bindings from AppComponent and the
 * view from DriverCenterModule, and injects DriverCenterFragment.
 */
package com.solvoza.driver.module.account.center.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.account.center.DriverCenterFragment;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = DriverCenterModule.class)
public interface DriverCenterComponent {

    void inject(DriverCenterFragment fragment);
}

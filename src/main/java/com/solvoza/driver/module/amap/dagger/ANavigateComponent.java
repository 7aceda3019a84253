/*
 * Dagger component for the navigation fragment. It takes shared bindings from AppComponent and the
 * view from ANavigateModule, and inject() fills an ANavigateFragment.
 */
package com.solvoza.driver.module.amap.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.amap.ANavigateFragment;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = ANavigateModule.class)
public interface ANavigateComponent {
    void inject(ANavigateFragment aNavigateFragment);
}

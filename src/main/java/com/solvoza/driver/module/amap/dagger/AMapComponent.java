/*
 * Dagger component for the map fragment. It takes shared bindings from AppComponent and the view
 * from AMapModule, and inject() fills an AMapFragment.
 */
package com.solvoza.driver.module.amap.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.amap.AMapFragment;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = AMapModule.class)
public interface AMapComponent {
    void inject(AMapFragment aMapFragment);
}

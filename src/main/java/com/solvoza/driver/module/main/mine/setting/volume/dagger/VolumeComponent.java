/*
 * Declares the Dagger component that injects VolumeActivity. It depends on AppComponent and uses
 * VolumeModule, and DaggerVolumeComponent implements it.
 */
package com.solvoza.driver.module.main.mine.setting.volume.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.setting.volume.VolumeActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = {VolumeModule.class})
public interface VolumeComponent {
    void inject(VolumeActivity activity);
}

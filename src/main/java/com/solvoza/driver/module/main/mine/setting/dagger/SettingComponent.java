/*
 * Declares the injection entry point for SettingActivity. App-wide objects come from AppComponent,
 * and the settings view comes from SettingModule.
 */
package com.solvoza.driver.module.main.mine.setting.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.setting.SettingActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {

    /**
     * Fills the activity's injected fields from the component's providers.
     */
    void inject(SettingActivity activity);
}

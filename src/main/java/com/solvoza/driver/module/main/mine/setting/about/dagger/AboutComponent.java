/*
 * Declares the injection entry point for AboutActivity. App-wide objects come from AppComponent,
 * and the screen's view comes from AboutModule.
 */
package com.solvoza.driver.module.main.mine.setting.about.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.setting.about.AboutActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = AboutModule.class)
public interface AboutComponent {

    /**
     * Fills the activity's injected presenter field.
     */
    void inject(AboutActivity activity);
}

/*
 * Declares the Dagger component, marked FragmentScrop, that injects SelectCityFragment using
 * AppComponent bindings and the view from SelectCityModule.
 */
package com.solvoza.driver.module.recruit.selectcity;

import com.solvoza.driver.common.dagger.AppComponent;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class,modules = SelectCityModule.class)
public interface SelectCityComponent {

    void inject(SelectCityFragment selectCityFragment);
}

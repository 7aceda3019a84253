package com.solvoza.driver.module.account.center.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.account.center.DriverCenterContract;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = DriverCenterModule.class)
public interface DriverCenterComponent {

    /**
     * In the built component this sets no fields on the view.
     */
    void inject(DriverCenterContract.View view);
}

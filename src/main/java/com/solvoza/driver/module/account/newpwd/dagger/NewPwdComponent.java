/*
 * Declares the injector for the new-password activity. It takes shared objects such as the
 * repository from AppComponent and the view from NewPwdModule.
 */
package com.solvoza.driver.module.account.newpwd.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.account.newpwd.NewPwdActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class},modules = {NewPwdModule.class})
public interface NewPwdComponent {
    void inject(NewPwdActivity newPwdActivity);
}

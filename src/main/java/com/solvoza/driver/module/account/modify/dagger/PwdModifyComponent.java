/*
 * Declares the injector for the password screen, which draws shared objects from AppComponent and
 * the view from PwdModifyModule under the FragmentScrop scope.
 */
package com.solvoza.driver.module.account.modify.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.account.modify.PwdModifyActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = PwdModifyModule.class)
public interface PwdModifyComponent {

  void inject(PwdModifyActivity activity);
}

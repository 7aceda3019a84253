/*
 * Dagger component for the identity screen. It takes shared bindings from AppComponent and the
 * view from IdentifyModule, and inject() fills an IdentityActivity.
 */
package com.solvoza.driver.module.account.identity.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.account.identity.IdentityActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = IdentifyModule.class)
public interface IdentifyComponent {
    void inject(IdentityActivity identityActivity);
}

/*
 * Declares the login injection component under FragmentScrop, built from LoginModule plus
 * AppComponent's exposed bindings; inject fills a LoginFragment's fields.
 */
package com.solvoza.driver.module.login.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.login.LoginFragment;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(modules = LoginModule.class,dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginFragment loginFragment);
}

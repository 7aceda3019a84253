/*
 * Declares the injector for RulesActivity, drawing its bindings from RulesActivityModule and from
 * what AppComponent exposes.
 */
package com.solvoza.driver.module.main.mine.wallet.rules.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.wallet.rules.RulesActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = RulesActivityModule.class)
public interface RulesActivityComponent {
    void inject(RulesActivity view);
}

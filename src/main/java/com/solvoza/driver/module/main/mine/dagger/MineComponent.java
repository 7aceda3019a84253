/*
 * Declares the graph that injects MineFragment, drawing on AppComponent's exposed repositories and
 * MineModule's view, under FragmentScrop.
 */
package com.solvoza.driver.module.main.mine.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.MineFragment;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = MineModule.class)
public interface MineComponent {

    void inject(MineFragment fragment);
}

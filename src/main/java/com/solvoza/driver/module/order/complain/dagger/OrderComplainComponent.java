/*
 * Declares the injection entry point for the complaint screen, under the FragmentScrop annotation.
 * Repositories come from AppComponent and the view comes from OrderComplainModule.
 */
package com.solvoza.driver.module.order.complain.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.order.complain.OrderComplainActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
        dependencies = AppComponent.class,
        modules = OrderComplainModule.class)
public interface OrderComplainComponent {
    void inject(OrderComplainActivity activity);

}

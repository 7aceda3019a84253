/*
 * Declares the Dagger component that combines AppComponent's bindings with OrderPayModule and
 * fills in an OrderPayActivity through inject.
 */
package com.solvoza.driver.module.order.pay.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.order.pay.OrderPayActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = OrderPayModule.class)
public interface OrderPayComponent {
    void inject(OrderPayActivity orderPayActivity);
}

/*
 * Declares the order-cancel graph: its view comes from OrderCancelModule, its repositories and map
 * manager come from AppComponent, and inject fills an OrderCancelActivity.
 */
package com.solvoza.driver.module.order.cancel.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.order.cancel.OrderCancelActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
        modules = {OrderCancelModule.class},
        dependencies = AppComponent.class
)
public interface OrderCancelComponent {
    void inject(OrderCancelActivity activity);
}

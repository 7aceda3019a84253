/*
 * Declares the injector for OrderOngoingFragment, taking shared objects from AppComponent and the
 * fragment's view from OrderOngoingModule, under FragmentScrop.
 */
package com.solvoza.driver.module.order.ongoing.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.order.ongoing.OrderOngoingFragment;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
        dependencies = AppComponent.class,
        modules = OrderOngoingModule.class)
public interface OrderOngoingComponent {

    void inject(OrderOngoingFragment orderOngoingFragment);
}

/*
 * Declares the fragment-scoped Dagger component for the order popup. It draws bindings from
 * OrderPopupModule and from what AppComponent exposes, and injects either of the two popup
 * fragments.
 */
package com.solvoza.driver.module.order.popup.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.order.popup.OrderPopFragment;
import com.solvoza.driver.module.order.popup.OrderPopupFragment;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
        modules = {
                OrderPopupModule.class},
        dependencies = {
                AppComponent.class})

public interface OrderPopupComponent {
    void inject(OrderPopupFragment orderPopupFragment);
    void inject(OrderPopFragment orderPopFragment);
}

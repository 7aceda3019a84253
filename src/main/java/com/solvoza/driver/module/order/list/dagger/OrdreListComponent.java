/*
 * Declares the order list graph, drawing the view from OrderListModule and the repositories from
 * AppComponent, to inject OrderListFragment.
 */
package com.solvoza.driver.module.order.list.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.order.list.OrderListFragment;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
    modules = OrderListModule.class,
    dependencies = AppComponent.class
)
public interface OrdreListComponent {
    void inject(OrderListFragment fragment);
}

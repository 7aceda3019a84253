/*
 * Declares the order detail injection graph. It depends on AppComponent for shared objects, takes
 * OrderDetailModule for the view, and exposes one entry point that fills an OrderDetailFragment.
 */
package com.solvoza.driver.module.order.detail.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.order.detail.OrderDetailFragment;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
    dependencies = AppComponent.class,
    modules = OrderDetailModule.class
)
public interface OrderDetailComponent {

  void inject(OrderDetailFragment orderDetailFragment);

}

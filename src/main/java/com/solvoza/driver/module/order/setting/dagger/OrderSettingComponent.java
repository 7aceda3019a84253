/*
 * Declares the fragment-scoped injector for the order setting screen, which takes its contract
 * view from OrderSettingModule and its repositories from the AppComponent it depends on.
 */
package com.solvoza.driver.module.order.setting.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.order.setting.OrderSettingFragment;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
  modules = OrderSettingModule.class,
  dependencies = AppComponent.class
)
public interface OrderSettingComponent {
  void inject(OrderSettingFragment orderSettingFragment);
}

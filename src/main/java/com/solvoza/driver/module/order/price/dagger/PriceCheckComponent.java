/*
 * Declares the price-check injector, fed by AppComponent and PriceCheckModule. Its one inject
 * method fills a PriceCheckActivity's members.
 */
package com.solvoza.driver.module.order.price.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.order.price.PriceCheckActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = {AppComponent.class},
  modules = {PriceCheckModule.class})
public interface PriceCheckComponent {
  void inject(PriceCheckActivity activity);
}

/*
 * Declares the price-input injector built from AppComponent and PriceInputModule. Its inject
 * method fills the injected members of a PriceInputActivity.
 */
package com.solvoza.driver.module.order.price.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.order.price.PriceInputActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = { AppComponent.class },
  modules = { PriceInputModule.class }
)
public interface PriceInputComponent {
  void inject(PriceInputActivity acitivty);
}

/*
 * Declares the price-detail injector, which depends on AppComponent and PriceDetailModule. Its
 * only method, inject, fills a PriceDetailActivity's injected members.
 */
package com.solvoza.driver.module.order.price.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.order.price.PriceDetailActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
   dependencies = {
      AppComponent.class
   },
   modules = {
      PriceDetailModule.class
   }
)
public interface PriceDetailComponent {
  void inject(PriceDetailActivity activity);
}

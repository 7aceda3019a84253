/*
 * Keeps the view passed at construction and hands out that same instance whenever the graph asks
 * for an OrderDetailContract.View.
 */
package com.solvoza.driver.module.order.detail.dagger;

import com.solvoza.driver.module.order.detail.OrderDetailContract;

import dagger.Provides;

@dagger.Module
public class OrderDetailModule {

  private OrderDetailContract.View mView;

  public OrderDetailModule(OrderDetailContract.View view) {
    mView = view;
  }

  @Provides
  OrderDetailContract.View provideOrderDetailContractView() {
    return mView;
  }

}

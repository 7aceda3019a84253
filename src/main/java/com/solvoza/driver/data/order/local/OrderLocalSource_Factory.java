/*
 * Supplies OrderLocalSource to Dagger: get calls the empty constructor, then runs the members
 * injector so that mSP is set before the instance is returned.
 */
package com.solvoza.driver.data.order.local;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderLocalSource_Factory implements Factory<OrderLocalSource> {
  private final MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector;

  public OrderLocalSource_Factory(MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector) {
    this.orderLocalSourceMembersInjector = orderLocalSourceMembersInjector;
  }

  @Override
  public OrderLocalSource get() {
    // Injection finishes before the return, so callers of get never receive an instance whose mSP
    // is unset.
    return MembersInjectors.injectMembers(orderLocalSourceMembersInjector, new OrderLocalSource());
  }

  public static Factory<OrderLocalSource> create(
      MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector) {
    return new OrderLocalSource_Factory(orderLocalSourceMembersInjector);
  }
}

/*
 * Declares the Dagger component that combines AppComponent's bindings with ChangeAddrModule to
 * fill in a ChangeAddrActivity when inject is called.
 */
package com.solvoza.driver.module.order.address.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.order.address.ChangeAddrActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = ChangeAddrModule.class)
public interface ChangeAddrComponent {
    void inject(ChangeAddrActivity changeAddrActivity);
}

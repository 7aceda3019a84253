/*
 * Declares a Dagger component that builds on the app-wide component and the bill module, and whose
 * only job is filling the bill activity.
 */
package com.solvoza.driver.module.main.mine.wallet.bill.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.wallet.bill.BillActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = {BillModule.class})
public interface BillComponent {
    void inject(BillActivity BillActivity);
}

/*
 * Declares a Dagger component that builds on the app-wide component and the wallet module, and
 * whose only job is filling the wallet activity.
 */
package com.solvoza.driver.module.main.mine.wallet.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.wallet.MyWalletActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = {MyWalletModule.class})
public interface MyWalletComponent {
    void inject(MyWalletActivity motorcadeActivity);
}

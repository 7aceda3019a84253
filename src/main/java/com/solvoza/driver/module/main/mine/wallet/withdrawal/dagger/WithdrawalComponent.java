/*
 * Declares the injection graph for WithdrawalActivity, which takes shared bindings from
 * AppComponent and the view binding from WithdrawalModule, then fills the activity's @Inject
 * fields.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawal.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = WithdrawalModule.class)
public interface WithdrawalComponent {

    public void inject(WithdrawalActivity activity);
}

/*
 * Declares the component, under the FragmentScrop scope, that injects WithdrawaleRecordActivity
 * using WithdrawaleRecordModule and the bindings AppComponent exposes;
 * DaggerWithdrawaleRecordComponent implements it.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = WithdrawaleRecordModule.class)
public interface WithdrawaleRecordComponent {
    void inject(WithdrawaleRecordActivity withdrawaleRecordActivity);
}

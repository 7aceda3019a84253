/*
 * Declares the injection entry point for the withdrawal-details activity, taking repository
 * bindings from AppComponent and the view binding from WithdrawDetailsModule under the
 * FragmentScrop annotation.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class}, modules = WithdrawDetailsModule.class)
public interface WithdrawDetailsComponent {
    void inject(WithdrawDetailsActivity withdrawDetailsActivity);
}

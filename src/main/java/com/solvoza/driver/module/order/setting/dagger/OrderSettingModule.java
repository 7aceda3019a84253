/*
 * Holds the screen's contract view passed in at construction and hands that same instance out
 * whenever the graph needs an OrderSettingContract.View.
 */
package com.solvoza.driver.module.order.setting.dagger;

import com.solvoza.driver.module.order.setting.OrderSettingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderSettingModule {
    private OrderSettingContract.View mView;

    public OrderSettingModule(OrderSettingContract.View view) {
        mView = view;
    }

    @Provides
    OrderSettingContract.View provideOrderSettingContractView() {
        return mView;
    }
}

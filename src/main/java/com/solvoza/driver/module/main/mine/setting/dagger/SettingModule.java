/*
 * Holds the view given by the settings activity and hands it out as SettingContract.View, so the
 * presenter gets the screen that built the component.
 */
package com.solvoza.driver.module.main.mine.setting.dagger;

import com.solvoza.driver.module.main.mine.setting.SettingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {

    private SettingContract.View mView;

    public SettingModule(SettingContract.View view) {
        mView = view;
    }

    @Provides
    SettingContract.View provideSettingContractView() {
        return mView;
    }
}

/*
 * Holds the view passed in by VolumeActivity and hands it to Dagger, which supplies it to
 * VolumePresenter as VolumeContract.View.
 */
package com.solvoza.driver.module.main.mine.setting.volume.dagger;

import com.solvoza.driver.module.main.mine.setting.volume.VolumeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class VolumeModule {

    private VolumeContract.View mView;

    public VolumeModule(VolumeContract.View view) {
        mView = view;
    }

    @Provides
    VolumeContract.View provideVolumeContractView() {
        // The generated factory rejects a null value here when the presenter is built.
        return mView;
    }
}

/*
 * Dagger factory that returns the view held by a VolumeModule. It rejects a null result so that
 * VolumePresenter never receives a null view.
 */
package com.solvoza.driver.module.main.mine.setting.volume.dagger;

import com.solvoza.driver.module.main.mine.setting.volume.VolumeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VolumeModule_ProvideVolumeContractViewFactory
    implements Factory<VolumeContract.View> {
  private final VolumeModule module;

  public VolumeModule_ProvideVolumeContractViewFactory(VolumeModule module) {
    this.module = module;
  }

  @Override
  public VolumeContract.View get() {
    // This runs each time DaggerVolumeComponent builds a presenter. If the module holds null, it
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideVolumeContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VolumeContract.View> create(VolumeModule module) {
    return new VolumeModule_ProvideVolumeContractViewFactory(module);
  }
}

/*
 * Builds a settings presenter on each get call. It pulls the view, user repository and map manager
 * from their providers, calls the constructor, then runs the members injector on the new instance
 * and returns it. Nothing is cached here, so every get yields a separate presenter. The create
 * method only bundles the four arguments into a factory.
 */
package com.solvoza.driver.module.main.mine.setting;

import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  /**
   * Applied to each presenter after construction, so any field injection happens after the
   * constructor has run.
   */
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<SettingContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  /**
   * Provider order must match the constructor's parameters: view, then repository, then map
   * manager; each provider is queried anew per call.
   */
  @Override
  public SettingPresenter get() {
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector,
        new SettingPresenter(
            viewProvider.get(), userRepositoryProvider.get(), aMapManagerProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new SettingPresenter_Factory(
        settingPresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        aMapManagerProvider);
  }
}

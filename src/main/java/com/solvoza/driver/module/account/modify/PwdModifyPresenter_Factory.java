/*
 * Builds a PwdModifyPresenter on every get by pulling the view, user repository and map manager
 * from their providers and calling the constructor, then runs the members injector on the new
 * object. With the no-op injector the component supplies, no further fields are set after
 * construction. The factory does not cache anything, so each get yields a separate presenter
 * instance.
 */
package com.solvoza.driver.module.account.modify;

import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PwdModifyPresenter_Factory implements Factory<PwdModifyPresenter> {
  private final MembersInjector<PwdModifyPresenter> pwdModifyPresenterMembersInjector;

  private final Provider<PwdModifyContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public PwdModifyPresenter_Factory(
      MembersInjector<PwdModifyPresenter> pwdModifyPresenterMembersInjector,
      Provider<PwdModifyContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.pwdModifyPresenterMembersInjector = pwdModifyPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public PwdModifyPresenter get() {
    // The providers are read in constructor argument order, first the view, then the repository,
    // then the map manager, once per get.
    return MembersInjectors.injectMembers(
        pwdModifyPresenterMembersInjector,
        new PwdModifyPresenter(
            viewProvider.get(), userRepositoryProvider.get(), aMapManagerProvider.get()));
  }

  /**
   * A static shortcut that takes the same arguments as the constructor, which the component uses
   * to wire this factory.
   */
  public static Factory<PwdModifyPresenter> create(
      MembersInjector<PwdModifyPresenter> pwdModifyPresenterMembersInjector,
      Provider<PwdModifyContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new PwdModifyPresenter_Factory(
        pwdModifyPresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        aMapManagerProvider);
  }
}

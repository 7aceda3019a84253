/*
 * Fills the two @Inject fields of ANavigateFragment from providers. create wraps the presenter and
 * repository providers, and injectMembers takes one value from each and assigns it straight to the
 * fields. The fields must therefore be visible in this package. The static inject methods set a
 * single field the same way.
 */
package com.solvoza.driver.module.amap;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ANavigateFragment_MembersInjector
    implements MembersInjector<ANavigateFragment> {
  private final Provider<ANavigatePresenter> mPresenterProvider;
  private final Provider<UserRepository> mUserRepositoryProvider;

  public ANavigateFragment_MembersInjector(Provider<ANavigatePresenter> mPresenterProvider, Provider<UserRepository> mUserRepositoryProvider) {  
    this.mPresenterProvider = mPresenterProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<ANavigateFragment> create(Provider<ANavigatePresenter> mPresenterProvider, Provider<UserRepository> mUserRepositoryProvider) {  
      return new ANavigateFragment_MembersInjector(mPresenterProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(ANavigateFragment instance) {  
    // A null target is rejected with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched and assigned before the repository.
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMPresenter(ANavigateFragment instance, Provider<ANavigatePresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMUserRepository(ANavigateFragment instance, Provider<UserRepository> mUserRepositoryProvider) {  
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}

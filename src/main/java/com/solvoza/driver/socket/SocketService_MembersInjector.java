/*
 * Fills SocketService's three injected fields, the map manager, user repository and order
 * repository, from their providers. injectMembers rejects a null instance with a
 * NullPointerException, then calls each provider once per call. Whether services share one object
 * therefore depends on how each provider is scoped. The static inject methods each set one field
 * from the given provider, without the null check.
 */
package com.solvoza.driver.socket;

import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketService_MembersInjector implements MembersInjector<SocketService> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<AMapManager> mAMapManagerProvider;

  private final Provider<OrderRepository> mOrderRepositoryProvider;

  public SocketService_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AMapManager> mAMapManagerProvider,
      Provider<OrderRepository> mOrderRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mAMapManagerProvider = mAMapManagerProvider;
    this.mOrderRepositoryProvider = mOrderRepositoryProvider;
  }

  /**
   * Same as the constructor; the providers are only stored here and are not called until
   * injection.
   */
  public static MembersInjector<SocketService> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AMapManager> mAMapManagerProvider,
      Provider<OrderRepository> mOrderRepositoryProvider) {
    return new SocketService_MembersInjector(
        mUserRepositoryProvider, mAMapManagerProvider, mOrderRepositoryProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment runs map manager, user repository, order repository; if a provider throws, the
    // fields after it stay unassigned.
    instance.mAMapManager = mAMapManagerProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mOrderRepository = mOrderRepositoryProvider.get();
  }

  public static void injectMAMapManager(
      SocketService instance, Provider<AMapManager> mAMapManagerProvider) {
    instance.mAMapManager = mAMapManagerProvider.get();
  }

  public static void injectMUserRepository(
      SocketService instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMOrderRepository(
      SocketService instance, Provider<OrderRepository> mOrderRepositoryProvider) {
    instance.mOrderRepository = mOrderRepositoryProvider.get();
  }
}

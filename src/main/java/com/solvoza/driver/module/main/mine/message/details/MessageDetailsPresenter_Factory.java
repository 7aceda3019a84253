/*
 * Builds MessageDetailsPresenter instances from a view provider and a repository provider. Because
 * get() calls the constructor every time, each call yields a new presenter. The stored members
 * injector then runs over that new presenter before it is returned.
 */
package com.solvoza.driver.module.main.mine.message.details;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageDetailsPresenter_Factory implements Factory<MessageDetailsPresenter> {
  private final MembersInjector<MessageDetailsPresenter> messageDetailsPresenterMembersInjector;

  private final Provider<MessageDetailsContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MessageDetailsPresenter_Factory(
      MembersInjector<MessageDetailsPresenter> messageDetailsPresenterMembersInjector,
      Provider<MessageDetailsContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.messageDetailsPresenterMembersInjector = messageDetailsPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MessageDetailsPresenter get() {
    // The constructor arguments are pulled from both providers first, and the members injector is
    // applied only to the finished instance, which is then returned.
    return MembersInjectors.injectMembers(
        messageDetailsPresenterMembersInjector,
        new MessageDetailsPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point that stores the three arguments unchanged. They are used only when get() is
   * called.
   */
  public static Factory<MessageDetailsPresenter> create(
      MembersInjector<MessageDetailsPresenter> messageDetailsPresenterMembersInjector,
      Provider<MessageDetailsContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MessageDetailsPresenter_Factory(
        messageDetailsPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}

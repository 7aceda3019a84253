/*
 * Creates MessagePresenter instances for Dagger. Each get() asks both providers for values,
 * constructs a new presenter with the view and the repository, and then runs the members injector
 * on the result.
 */
package com.solvoza.driver.module.main.mine.message;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  /**
   * Applied after construction, so fields it sets are not available inside the presenter's
   * constructor.
   */
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;
  
  private final Provider<MessageContract.View> viewProvider;
  
  private final Provider<UserRepository> userRepositoryProvider;
  
  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MessageContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }
  
  @Override
  public MessagePresenter get() {
    // Both providers are asked again on every get(), so each presenter gets whatever those
    // providers return at that moment.
    return MembersInjectors.injectMembers(
        messagePresenterMembersInjector,
        new MessagePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }
  
  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MessageContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {    return new MessagePresenter_Factory(messagePresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}

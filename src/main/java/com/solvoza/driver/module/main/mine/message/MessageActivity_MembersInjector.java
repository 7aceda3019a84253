/*
 * Sets the presenter field of MessageActivity by asking the supplied provider for a value each
 * time an activity is injected.
 */
package com.solvoza.driver.module.main.mine.message;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;
  
  public MessageActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }
  
  public static MembersInjector<MessageActivity> create(Provider<MessagePresenter> mPresenterProvider) {    return new MessageActivity_MembersInjector(mPresenterProvider);
  }
  
  @Override
  public void injectMembers(MessageActivity instance) {
    // A null activity fails here with a NullPointerException before the provider is consulted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
  }
  
  /**
   * A static form that sets only the presenter field and skips the null check on the instance.
   */
  public static void injectMPresenter(
      MessageActivity instance, Provider<MessagePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

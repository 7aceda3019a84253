/*
 * Dagger factory that builds a fresh FeedbackPresenter on each get(), taking UserRepository and
 * the view from their providers and then running the members injector over the new object.
 * create() is the static entry point the component uses.
 */
package com.solvoza.driver.module.main.mine.help.feedback;

import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeedbackContract.View> viewProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedbackContract.View> viewProvider) {
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // The constructor runs first and members injection second, so the constructor cannot rely on
    // anything that field or method injection sets.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedbackContract.View> viewProvider) {
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}

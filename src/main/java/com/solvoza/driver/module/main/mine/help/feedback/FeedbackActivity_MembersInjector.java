/*
 * Dagger members injector that fills FeedbackActivity's mPresenter field from a presenter
 * provider, which is why that field is not private. injectMembers rejects a null activity with a
 * NullPointerException.
 */
package com.solvoza.driver.module.main.mine.help.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(mPresenterProvider);
  }


  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      FeedbackActivity instance, Provider<FeedbackPresenter> mPresenterProvider) {
    // Unlike injectMembers, this static helper has no null check, so a null instance fails on the
    // field write.
    instance.mPresenter = mPresenterProvider.get();
  }
}

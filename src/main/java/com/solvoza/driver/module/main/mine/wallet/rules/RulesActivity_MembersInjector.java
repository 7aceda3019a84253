/*
 * Fills the rules activity's presenter field from a provider; the rules Dagger component uses it
 * to inject the activity. The instance method checks for null first, while the static helper sets
 * the same field with no check.
 */
package com.solvoza.driver.module.main.mine.wallet.rules;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RulesActivity_MembersInjector implements MembersInjector<RulesActivity> {
  private final Provider<RulesPresenter> mPresenterProvider;

  public RulesActivity_MembersInjector(Provider<RulesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RulesActivity> create(Provider<RulesPresenter> mPresenterProvider) {
    return new RulesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RulesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on each injection, so injecting the same activity twice replaces its
    // presenter with whatever the provider returns then.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      RulesActivity instance, Provider<RulesPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}

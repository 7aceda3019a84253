/*
 * Fills the injected mContext field of an HttpsUtil from a Context provider, and asks the provider
 * again on each injection.
 */
package com.solvoza.driver.common.retrofit;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HttpsUtil_MembersInjector implements MembersInjector<HttpsUtil> {
  private final Provider<Context> mContextProvider;

  public HttpsUtil_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<HttpsUtil> create(Provider<Context> mContextProvider) {
    return new HttpsUtil_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(HttpsUtil instance) {
    // injectMembers rejects a null instance with NullPointerException. The static injectMContext
    // below has no such check, so it fails on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
  }

  public static void injectMContext(HttpsUtil instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}

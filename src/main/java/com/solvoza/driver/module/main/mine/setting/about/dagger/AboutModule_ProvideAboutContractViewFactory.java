/*
 * Adapts AboutModule's view method into a provider. Each get call asks the module again and throws
 * NullPointerException if it returns null. A module built with a null view therefore fails at
 * injection time, not when the module is created.
 */
package com.solvoza.driver.module.main.mine.setting.about.dagger;

import com.solvoza.driver.module.main.mine.setting.about.AboutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModule_ProvideAboutContractViewFactory
    implements Factory<AboutContract.View> {
  private final AboutModule module;

  public AboutModule_ProvideAboutContractViewFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutContract.View get() {
    return Preconditions.checkNotNull(
        module.provideAboutContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component calls this once while setting up, with the module taken from its builder.
   */
  public static Factory<AboutContract.View> create(AboutModule module) {
    return new AboutModule_ProvideAboutContractViewFactory(module);
  }
}

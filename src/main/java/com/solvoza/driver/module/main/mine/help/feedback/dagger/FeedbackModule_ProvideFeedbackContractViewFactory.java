/*
 * Adapts FeedbackModule to Dagger's Factory interface. Each get() calls the module's provider
 * method again and returns whatever view the module holds.
 */
package com.solvoza.driver.module.main.mine.help.feedback.dagger;

import com.solvoza.driver.module.main.mine.help.feedback.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideFeedbackContractViewFactory
  implements Factory<FeedbackContract.View> {
  private final FeedbackModule module;
  
  public FeedbackModule_ProvideFeedbackContractViewFactory(FeedbackModule module) {
    this.module = module;
  }
  
  @Override
  public FeedbackContract.View get() {
    // A module built with a null view passes construction without error and fails here with a
    // NullPointerException on the first get().
    return Preconditions.checkNotNull(
        module.provideFeedbackContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<FeedbackContract.View> create(FeedbackModule module) {  
    return new FeedbackModule_ProvideFeedbackContractViewFactory(module);
  }
}

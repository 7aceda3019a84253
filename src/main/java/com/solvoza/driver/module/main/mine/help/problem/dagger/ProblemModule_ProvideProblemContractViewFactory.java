/*
 * Adapts ProblemModule to Dagger's Factory interface. Each get() calls the module's provider
 * method again and returns whatever view the module holds.
 */
package com.solvoza.driver.module.main.mine.help.problem.dagger;

import com.solvoza.driver.module.main.mine.help.problem.ProblemContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProblemModule_ProvideProblemContractViewFactory
  implements Factory<ProblemContract.View> {
  private final ProblemModule module;
  
  public ProblemModule_ProvideProblemContractViewFactory(ProblemModule module) {  
    this.module = module;
  }
  
  @Override
  public ProblemContract.View get() {  
    // A module built with a null view passes construction without error and fails here with a
    // NullPointerException on the first get().
    return Preconditions.checkNotNull(
        module.provideProblemContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<ProblemContract.View> create(ProblemModule module) {    return new ProblemModule_ProvideProblemContractViewFactory(module);
  }
}

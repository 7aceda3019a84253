/*
 * Dagger factory for the CodeContract.View held by a CodeModule: create builds it around the
 * module, and each get() asks provideView again and refuses a null answer.
 */
package com.solvoza.driver.module.account.code.dagger;

import com.solvoza.driver.module.account.code.CodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodeModule_ProvideViewFactory implements Factory<CodeContract.View> {
  private final CodeModule module;

  public CodeModule_ProvideViewFactory(CodeModule module) {
    this.module = module;
  }

  @Override
  public CodeContract.View get() {
    // A null view throws NullPointerException with this message, so no null view gets injected.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CodeContract.View> create(CodeModule module) {
    return new CodeModule_ProvideViewFactory(module);
  }
}

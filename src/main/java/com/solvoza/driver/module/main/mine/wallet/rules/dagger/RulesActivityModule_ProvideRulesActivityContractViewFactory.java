/*
 * Adapts RulesActivityModule's view method to the Factory interface. Each get() calls the module
 * again and throws NullPointerException with a descriptive message if the module returns null,
 * because the binding is not marked nullable. create() is the static entry point the component
 * uses.
 */
package com.solvoza.driver.module.main.mine.wallet.rules.dagger;

import com.solvoza.driver.module.main.mine.wallet.rules.RulesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RulesActivityModule_ProvideRulesActivityContractViewFactory
    implements Factory<RulesContract.View> {
  private final RulesActivityModule module;

  public RulesActivityModule_ProvideRulesActivityContractViewFactory(RulesActivityModule module) {
    this.module = module;
  }

  @Override
  public RulesContract.View get() {
    return Preconditions.checkNotNull(
        module.provideRulesActivityContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RulesContract.View> create(RulesActivityModule module) {
    return new RulesActivityModule_ProvideRulesActivityContractViewFactory(module);
  }
}

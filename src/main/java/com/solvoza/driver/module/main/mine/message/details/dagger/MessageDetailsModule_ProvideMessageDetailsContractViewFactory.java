/*
 * Adapts the module's view method to a provider. Each get call asks the module again and rejects a
 * null result with a NullPointerException. create is the static entry point the component uses to
 * wrap a module instance.
 */
package com.solvoza.driver.module.main.mine.message.details.dagger;

import com.solvoza.driver.module.main.mine.message.details.MessageDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageDetailsModule_ProvideMessageDetailsContractViewFactory
    implements Factory<MessageDetailsContract.View> {
  private final MessageDetailsModule module;

  public MessageDetailsModule_ProvideMessageDetailsContractViewFactory(
      MessageDetailsModule module) {
    this.module = module;
  }

  @Override
  public MessageDetailsContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMessageDetailsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDetailsContract.View> create(
          MessageDetailsModule module) {
    return new MessageDetailsModule_ProvideMessageDetailsContractViewFactory(module);
  }
}

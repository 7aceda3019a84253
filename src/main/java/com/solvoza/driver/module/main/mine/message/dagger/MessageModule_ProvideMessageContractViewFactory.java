/*
 * Turns MessageModule's view method into a Factory. Each get() asks the module again rather than
 * storing the result.
 */
package com.solvoza.driver.module.main.mine.message.dagger;

import com.solvoza.driver.module.main.mine.message.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMessageContractViewFactory implements Factory<MessageContract.View> {
  private final MessageModule module;

  public MessageModule_ProvideMessageContractViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    // A null view from the module becomes a NullPointerException with this message, so null never
    // reaches the presenter.
    return Preconditions.checkNotNull(module.provideMessageContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.View> create(MessageModule module) {
    return new MessageModule_ProvideMessageContractViewFactory(module);
  }
}

/*
 * Holds the MessageContract.View passed in at construction and hands that same instance out as the
 * view binding.
 */
package com.solvoza.driver.module.main.mine.message.dagger;

import com.solvoza.driver.module.main.mine.message.MessageContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {

    private  MessageContract.View mView;

    public MessageModule(MessageContract.View view) {
        this.mView = view;
    }

    @Provides
    MessageContract.View provideMessageContractView() {
        return mView;
    }
}

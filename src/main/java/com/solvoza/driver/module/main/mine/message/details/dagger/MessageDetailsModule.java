/*
 * Holds the view given at construction and returns that same instance whenever the contract view
 * is requested; a null view is accepted here but rejected by the factory.
 */
package com.solvoza.driver.module.main.mine.message.details.dagger;

import com.solvoza.driver.module.main.mine.message.details.MessageDetailsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageDetailsModule {

    private MessageDetailsContract.View mView;

    public MessageDetailsModule(MessageDetailsContract.View view) {
        mView = view;
    }

    @Provides
    MessageDetailsContract.View provideMessageDetailsContractView() {
        return mView;
    }

}

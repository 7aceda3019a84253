/*
 * Declares the injector for the message-details fragment under FragmentScrop, with its repository
 * taken from the app component and its view from the module.
 */
package com.solvoza.driver.module.main.mine.message.details.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.message.details.MessageDetailsFragment;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = MessageDetailsModule.class)
public interface MessageDetailsComponent {
    void inject(MessageDetailsFragment fragment);
}

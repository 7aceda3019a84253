/*
 * Declares the injection entry point for MessageActivity, drawing bindings from MessageModule and
 * from the AppComponent it depends on.
 */
package com.solvoza.driver.module.main.mine.message.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.message.MessageActivity;
import com.cynemex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class,modules = MessageModule.class)
public interface MessageComponent {
    void inject(MessageActivity activity);
}

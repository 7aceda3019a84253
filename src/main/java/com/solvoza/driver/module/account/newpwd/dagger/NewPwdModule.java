/*
 * Stores the view passed in at construction and returns that same instance as NewPwdContract.View,
 * which is how the presenter receives the activity.
 */
package com.solvoza.driver.module.account.newpwd.dagger;

import com.solvoza.driver.module.account.newpwd.NewPwdContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NewPwdModule {
    NewPwdContract.View mView;

    public NewPwdModule(NewPwdContract.View view) {
        mView = view;
    }

    @Provides
    public NewPwdContract.View provideView() {
        return mView;
    }
}

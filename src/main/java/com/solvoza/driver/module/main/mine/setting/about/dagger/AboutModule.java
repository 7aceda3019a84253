/*
 * Holds the view given by the activity and hands it out as AboutContract.View, so the presenter
 * gets the screen that built the component.
 */
package com.solvoza.driver.module.main.mine.setting.about.dagger;

import com.solvoza.driver.module.main.mine.setting.about.AboutContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AboutModule {

    private AboutContract.View mView;

    public AboutModule(AboutContract.View view) {
        mView = view;
    }

    @Provides
    AboutContract.View provideAboutContractView() {
        return mView;
    }
}

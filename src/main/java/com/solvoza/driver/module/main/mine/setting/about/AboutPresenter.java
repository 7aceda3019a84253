/*
 * Presenter for the about screen that hands the page path lookup to the config repository. Both
 * collaborators arrive through the constructor, which the factory calls with its providers'
 * values.
 */
package com.solvoza.driver.module.main.mine.setting.about;

import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.config.ConfigRepository;

import javax.inject.Inject;

public class AboutPresenter extends BasePresenter implements AboutContract.Presenter {
    private ConfigRepository mConfigRepository;
    private AboutContract.View mView;

    @Inject
    public AboutPresenter(AboutContract.View view, ConfigRepository cofigRepository) {
        mView = view;
        this.mConfigRepository = cofigRepository;
    }

    @Override
    public String getAbout() {
        // The repository's value is returned unchanged, so a null from it reaches the activity's
        // string concatenation as "null".
        return mConfigRepository.getAbout();
    }
}

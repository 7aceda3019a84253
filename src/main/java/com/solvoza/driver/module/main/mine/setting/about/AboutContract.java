/*
 * Pairs the about screen's view and presenter types; the presenter exposes only the lookup of the
 * about page path.
 */
package com.solvoza.driver.module.main.mine.setting.about;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;

public interface AboutContract {

    interface View extends IBaseView<Presenter> {

    }

    interface Presenter extends IBasePresenter {

        String getAbout();
    }
}

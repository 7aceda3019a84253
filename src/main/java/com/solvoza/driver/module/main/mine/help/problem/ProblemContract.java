/*
 * Pairs an empty view interface and an empty presenter interface for the problem screen; the view
 * is typed by its presenter.
 */
package com.solvoza.driver.module.main.mine.help.problem;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;

public interface ProblemContract {

    interface View extends IBaseView<Presenter> {

    }

    interface Presenter extends IBasePresenter {

    }

}

/*
 * Presenter for the problem screen that only stores the view it receives through constructor
 * injection.
 */
package com.solvoza.driver.module.main.mine.help.problem;

import com.solvoza.driver.common.BasePresenter;

import javax.inject.Inject;

public class ProblemPresenter extends BasePresenter implements ProblemContract.Presenter {

    private ProblemContract.View mView;

    @Inject
    public ProblemPresenter(ProblemContract.View view) {
        mView = view;
    }

}

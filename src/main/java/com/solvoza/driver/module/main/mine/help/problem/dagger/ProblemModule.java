/*
 * A Dagger module that keeps the view passed to its constructor and returns that same instance
 * whenever ProblemContract.View is requested.
 */
package com.solvoza.driver.module.main.mine.help.problem.dagger;

import com.solvoza.driver.module.main.mine.help.problem.ProblemContract;

import dagger.Provides;

@dagger.Module
public class ProblemModule {

    private ProblemContract.View mView;

    public ProblemModule(ProblemContract.View view) {
        mView = view;
    }

    @Provides
    ProblemContract.View provideProblemContractView() {
        return mView;
    }

}

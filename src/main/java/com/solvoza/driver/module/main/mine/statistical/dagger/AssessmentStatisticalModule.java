/*
 * Keeps the View passed at construction and hands it to the graph, which is how the activity
 * itself becomes the presenter's View.
 */
package com.solvoza.driver.module.main.mine.statistical.dagger;

import com.solvoza.driver.module.main.mine.statistical.AssessmentStatisticalContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AssessmentStatisticalModule {

    private AssessmentStatisticalContract.View mView;

    public AssessmentStatisticalModule(AssessmentStatisticalContract.View view) {
        mView = view;
    }

    @Provides
    AssessmentStatisticalContract.View provideAssessmentStatisticalContractView() {
        // Returns the same stored reference on every call; a null view is rejected by the factory
        // that calls this.
        return mView;
    }
}

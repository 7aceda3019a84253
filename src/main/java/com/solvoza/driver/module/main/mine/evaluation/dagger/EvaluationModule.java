/*
 * Holds the view passed in by the caller and returns that same instance whenever the component
 * asks for EvaluationContract.View.
 */
package com.solvoza.driver.module.main.mine.evaluation.dagger;

import com.solvoza.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EvaluationModule {
    private EvaluationContract.View mView;

    public EvaluationModule(EvaluationContract.View view) {
        mView = view;
    }

    @Provides
    EvaluationContract.View provideEvaluationContractView() {
        return mView;
    }
}

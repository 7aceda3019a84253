/*
 * A Dagger module that keeps the view passed to its constructor and returns that same instance
 * whenever FeedbackContract.View is requested.
 */
package com.solvoza.driver.module.main.mine.help.feedback.dagger;

import com.solvoza.driver.module.main.mine.help.feedback.FeedbackContract;

import dagger.Provides;

@dagger.Module
public class FeedbackModule {

    private FeedbackContract.View mView;

    public FeedbackModule(FeedbackContract.View view) {
        mView = view;
    }

    @Provides
    FeedbackContract.View provideFeedbackContractView() {
        return mView;
    }

}

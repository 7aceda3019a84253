/*
 * Dagger module that keeps the CodeContract.View given at construction and returns that same
 * instance wherever the component needs the view.
 */
package com.solvoza.driver.module.account.code.dagger;

import com.solvoza.driver.module.account.code.CodeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CodeModule {
    private CodeContract.View mView;

    public CodeModule(CodeContract.View view) {
        mView = view;
    }

    @Provides
    CodeContract.View provideView() {
        return mView;
    }
}

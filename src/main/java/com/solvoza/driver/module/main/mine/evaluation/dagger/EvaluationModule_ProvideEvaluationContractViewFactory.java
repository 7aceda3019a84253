/*
 * Adapts EvaluationModule's view method to a Factory, so the component can pass it on as a
 * provider.
 */
package com.solvoza.driver.module.main.mine.evaluation.dagger;

import com.solvoza.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluationModule_ProvideEvaluationContractViewFactory implements Factory<EvaluationContract.View> {
    private final EvaluationModule module;

    public EvaluationModule_ProvideEvaluationContractViewFactory(EvaluationModule module) {
        this.module = module;
    }

    @Override
    public EvaluationContract.View get() {
        // Each get() calls the module again. If the module was built with a null view, it throws a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideEvaluationContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Stores the module without checking it, so a null module fails only when get() is first
     * called.
     */
    public static Factory<EvaluationContract.View> create(EvaluationModule module) {
        return new EvaluationModule_ProvideEvaluationContractViewFactory(module);
    }
}

/*
 * Wires the evaluation screen's dependencies. A Builder collects an EvaluationModule and an
 * AppComponent, build() checks both, and the constructor links a chain of providers once. The
 * repository provider reads from the AppComponent and the view provider reads from the module.
 * Both feed the presenter factory, whose provider in turn feeds the activity's members injector.
 * inject() only runs that injector, and no provider here caches its result, so every call builds a
 * fresh presenter.
 */
package com.solvoza.driver.module.main.mine.evaluation.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.mine.evaluation.EvaluationActivity;
import com.solvoza.driver.module.main.mine.evaluation.EvaluationActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.evaluation.EvaluationContract;
import com.solvoza.driver.module.main.mine.evaluation.EvaluationPresenter;
import com.solvoza.driver.module.main.mine.evaluation.EvaluationPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEvaluationComponent implements EvaluationComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<EvaluationContract.View> provideEvaluationContractViewProvider;
    private Provider<EvaluationPresenter> evaluationPresenterProvider;
    private MembersInjector<EvaluationActivity> evaluationActivityMembersInjector;

    private DaggerEvaluationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned in dependency order. Moving an assignment above the provider it
     * consumes would pass null into the factory that needs it.
     */
    private void initialize(final Builder builder) {
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    // The AppComponent is captured once here, so the Builder is not needed after
                    // build().
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        // A null from userRepository() surfaces on each get() as a
                        // NullPointerException with this message, rather than as a null field in
                        // the presenter.
                        return Preconditions.checkNotNull(
                                appComponent.userRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.provideEvaluationContractViewProvider =
                EvaluationModule_ProvideEvaluationContractViewFactory.create(builder.evaluationModule);
        this.evaluationPresenterProvider =
                EvaluationPresenter_Factory.create(
                        MembersInjectors.<EvaluationPresenter>noOp(),
                        userRepositoryProvider,
                        provideEvaluationContractViewProvider);
        this.evaluationActivityMembersInjector =
                EvaluationActivity_MembersInjector.create(evaluationPresenterProvider);
    }

    @Override
    public void inject(EvaluationActivity evaluationActivity) {
        evaluationActivityMembersInjector.injectMembers(evaluationActivity);
    }

    public static final class Builder {
        private EvaluationModule evaluationModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are mandatory. If a setter was never called, build() throws
         * IllegalStateException naming the missing type, and the module is checked first.
         */
        public EvaluationComponent build() {
            if (evaluationModule == null) {
                throw new IllegalStateException(
                        EvaluationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEvaluationComponent(this);
        }

        public Builder evaluationModule(EvaluationModule evaluationModule) {
            // Null is rejected here, so "must be set" in build() can only mean the setter was
            // never called.
            this.evaluationModule = Preconditions.checkNotNull(evaluationModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

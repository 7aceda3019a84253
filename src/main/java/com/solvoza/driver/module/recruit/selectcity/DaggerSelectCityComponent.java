/*
 * This Dagger component injects a SelectCityFragment with a SelectCityPresenter. Its Builder
 * requires both a SelectCityModule and an AppComponent. initialize then chains the providers: the
 * SP from the app component feeds the presenter's members injector, the module supplies the view,
 * the presenter factory combines the two, and the fragment injector draws from that factory. No
 * provider is wrapped in a scope, so each inject call builds a new presenter.
 */
package com.solvoza.driver.module.recruit.selectcity;

import com.solvoza.driver.common.dagger.AppComponent;
import com.cynemex.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectCityComponent implements SelectCityComponent {
    private Provider<SP> spProvider;
    private MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector;
    private Provider<SelectCityContract.View> provideSelectCityContractViewProvider;
    private MembersInjector<SelectCityFragment> selectCityFragmentMembersInjector;
    private Provider<SelectCityPresenter> selectCityPresenterProvider;

    /**
     * Reachable only through Builder.build, which has already checked both dependencies.
     */
    private DaggerSelectCityComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.spProvider =
                new Factory<SP>() {
                    // Captures the app component when initialize runs, so later changes to the
                    // builder do not affect this provider.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public SP get() {
                        // Each get asks the app component again and turns a null result into a
                        // NullPointerException.
                        return Preconditions.checkNotNull(
                                appComponent.sp(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Order matters: each provider is built from ones assigned above it, and moving a line up
        // would pass null into create.
        this.selectCityPresenterMembersInjector =
                SelectCityPresenter_MembersInjector.create(spProvider);
        this.provideSelectCityContractViewProvider =
                SelectCityModule_ProvideSelectCityContractViewFactory.create(builder.selectCityModule);
        this.selectCityPresenterProvider =
                SelectCityPresenter_Factory.create(
                        selectCityPresenterMembersInjector, provideSelectCityContractViewProvider);
        this.selectCityFragmentMembersInjector =
                SelectCityFragment_MembersInjector.create(selectCityPresenterProvider);
    }

    @Override
    public void inject(SelectCityFragment selectCityFragment) {
        // Sets the fragment's mPresenter to a newly constructed and field-injected presenter.
        selectCityFragmentMembersInjector.injectMembers(selectCityFragment);
    }

    public static final class Builder {
        private SelectCityModule selectCityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever dependency setter was skipped.
         */
        public SelectCityComponent build() {
            if (selectCityModule == null) {
                throw new IllegalStateException(
                        SelectCityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectCityComponent(this);
        }

        public Builder selectCityModule(SelectCityModule selectCityModule) {
            // A null module fails here straight away instead of at build time.
            this.selectCityModule = Preconditions.checkNotNull(selectCityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null component is rejected here, before build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

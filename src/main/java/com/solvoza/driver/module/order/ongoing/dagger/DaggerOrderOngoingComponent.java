/*
 * Assembles the objects that OrderOngoingFragment needs. The Builder collects an
 * OrderOngoingModule and an AppComponent, build() rejects either one if it is missing, and the
 * private constructor wires every provider once through initialize. The view comes from the
 * module. The map manager, both repositories and SP are fetched from the AppComponent on each
 * get() and checked against null. Those providers feed the presenter factory, and the presenter
 * and SP providers then feed the fragment's members injector, which inject() applies.
 */
package com.solvoza.driver.module.order.ongoing.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.order.ongoing.OrderOngoingContract;
import com.solvoza.driver.module.order.ongoing.OrderOngoingFragment;
import com.solvoza.driver.module.order.ongoing.OrderOngoingFragment_MembersInjector;
import com.solvoza.driver.module.order.ongoing.OrderOngoingPresenter;
import com.solvoza.driver.module.order.ongoing.OrderOngoingPresenter_Factory;
import com.cynemex.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * An implementation of {@link OrderOngoingComponent} built by Dagger.
 *
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "PMD.Indentation",
        "PMD.AvoidUsingOctalValues",
        "PMD.SuspiciousEqualsMethodName",
        "PMD.FieldDeclarationsShouldBeAtStartOfClass",
        "PMD.MethodNamingConventions",
        "PMD.LongVariable"})
public final class DaggerOrderOngoingComponent implements OrderOngoingComponent {

    // Needs both the presenter and SP providers, so initialize assigns it last.
    private MembersInjector<OrderOngoingFragment> orderOngoingFragmentMembersInjector;
    private Provider<AMapManager> amapManagerProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    // Built from the view, map, order and user providers, which must already be assigned when it
    // is created.
    private Provider<OrderOngoingPresenter> orderOngoingPresenterProvider;
    private Provider<SP> spProvider;
    // Hands out the view held by the module that was passed to the builder.
    private Provider<OrderOngoingContract.View> provideViewProvider;

    // Reachable only through Builder.build(), so both builder fields are non-null by the time
    // initialize runs.
    private DaggerOrderOngoingComponent(final Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new {@link Builder} to build an instance of {@link OrderOngoingComponent}.
     *
     * @return new {@link Builder}
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("MethodLength")
    private void initialize(final Builder builder) {

        // The presenter factory below receives the current values of these provider fields. Each
        // of them must therefore be assigned before that call, or a null reference would be passed
        // in.
        this.provideViewProvider = OrderOngoingModule_ProvideViewFactory.create(builder.orderOngoingModule);

        // Each anonymous factory copies the builder's AppComponent into its own field and asks it
        // again on every get(). A null answer makes checkNotNull throw a NullPointerException
        // carrying the given message.
        this.amapManagerProvider = new Factory<AMapManager>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AMapManager get() {
                return Preconditions.checkNotNull(appComponent.amapManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.orderRepositoryProvider = new Factory<OrderRepository>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(appComponent.orderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.userRepositoryProvider = new Factory<UserRepository>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(appComponent.userRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The no-op members injector means the presenter gets only constructor arguments. The
        // arguments follow the order of the presenter factory's create parameters.
        this.orderOngoingPresenterProvider =
                OrderOngoingPresenter_Factory.create(
                        MembersInjectors.<OrderOngoingPresenter>noOp(),
                        provideViewProvider,
                        amapManagerProvider,
                        orderRepositoryProvider,
                        userRepositoryProvider);

        // Only the fragment injector uses this provider, so it can be assigned after the presenter
        // factory.
        this.spProvider = new Factory<SP>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SP get() {
                return Preconditions.checkNotNull(appComponent.sp(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Must come last, because it captures the presenter and SP providers, which are now set.
        this.orderOngoingFragmentMembersInjector =
                OrderOngoingFragment_MembersInjector.create(orderOngoingPresenterProvider, spProvider);
    }

    @Override
    public void inject(final OrderOngoingFragment orderOngoingFragment) {
        // The presenter receives the view held by the module, not this argument, so the caller
        // must have built the module with the same fragment.
        orderOngoingFragmentMembersInjector.injectMembers(orderOngoingFragment);
    }

    /**
     * A builder for {@link DaggerOrderOngoingComponent}.
     *
     */
    public static final class Builder {
        /**
         * Stays null until its setter runs; build() refuses to continue while it is null.
         */
        private OrderOngoingModule orderOngoingModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Returns a new {@link OrderOngoingComponent} built from the arguments specified
         * to this builder.
         *
         * @return new {@link OrderOngoingComponent}
         * @throws IllegalStateException if not all required modules and dependencies
         *     are specified
         */
        public OrderOngoingComponent build() {
            // The module is checked first, so when both inputs are missing the error names the
            // module.
            if (orderOngoingModule == null) {
                throw new IllegalStateException(OrderOngoingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderOngoingComponent(this);
        }

        /**
         * Sets the given module on the component being built.
         *
         * @param orderOngoingModule the module
         * @return this builder
         */
        public Builder orderOngoingModule(final OrderOngoingModule orderOngoingModule) {
            // Rejects null when the value is set, so build() sees null only when this setter was
            // never called.
            this.orderOngoingModule = Preconditions.checkNotNull(orderOngoingModule);
            return this;
        }

        /**
         * Sets the given component dependency on the component being built.
         *
         * @param appComponent the dependency
         * @return this builder
         */
        public Builder appComponent(final AppComponent appComponent) {
            // Same rule as the module setter: null fails here, and a missing value is caught later
            // by build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

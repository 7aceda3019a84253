/*
 * Wires the order popup's dependencies and injects them into two popup fragments. The Builder
 * collects an OrderPopupModule and an AppComponent. initialize turns them into providers for the
 * popup view, the order and user repositories, the presenter and SP, then builds one members
 * injector per fragment type. The inject methods hand the fragment to the matching injector. The
 * repository and SP providers call the AppComponent on each get rather than holding values
 * themselves.
 */
package com.solvoza.driver.module.order.popup.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.order.popup.OrderPopFragment;
import com.solvoza.driver.module.order.popup.OrderPopFragment_MembersInjector;
import com.solvoza.driver.module.order.popup.OrderPopupContract;
import com.solvoza.driver.module.order.popup.OrderPopupFragment;
import com.solvoza.driver.module.order.popup.OrderPopupFragment_MembersInjector;
import com.solvoza.driver.module.order.popup.OrderPopupPresenter;
import com.solvoza.driver.module.order.popup.OrderPopupPresenter_Factory;
import com.cynemex.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderPopupComponent implements OrderPopupComponent {
    /**
     * Each provider and injector field is assigned once in initialize, before either inject method
     * can run, and is never reassigned afterwards.
     */
    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<OrderPopupContract.View> provideOrderPopupContractViewProvider;

    private Provider<OrderPopupPresenter> orderPopupPresenterProvider;

    private Provider<SP> spProvider;

    private MembersInjector<OrderPopupFragment> orderPopupFragmentMembersInjector;

    private MembersInjector<OrderPopFragment> orderPopFragmentMembersInjector;

    /**
     * Private, so the only way to create the component is Builder.build, which has already checked
     * that both dependencies are non-null.
     */
    private DaggerOrderPopupComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: the view and repository providers must exist before
     * OrderPopupPresenter_Factory.create captures them, and the presenter and SP providers before
     * the fragment injectors capture them. Reordering would hand null providers along.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.provideOrderPopupContractViewProvider =
                OrderPopupModule_ProvideOrderPopupContractViewFactory.create(builder.orderPopupModule);

        // Each anonymous Factory copies builder.appComponent into its own field, so it does not
        // rely on the builder after construction, and it asks the AppComponent again on every get.
        this.orderRepositoryProvider =
                new Factory<OrderRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public OrderRepository get() {
                        // A null from the AppComponent surfaces as a NullPointerException with
                        // this message when the repository is requested, not when the component is
                        // built.
                        return Preconditions.checkNotNull(
                                appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.orderPopupPresenterProvider =
                OrderPopupPresenter_Factory.create(
                        MembersInjectors.<OrderPopupPresenter>noOp(),
                        provideOrderPopupContractViewProvider,
                        orderRepositoryProvider,
                        userRepositoryProvider);

        this.spProvider =
                new Factory<SP>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public SP get() {
                        return Preconditions.checkNotNull(
                                appComponent.sp(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // OrderPopupFragment receives both the presenter and SP, while OrderPopFragment below
        // receives only the presenter.
        this.orderPopupFragmentMembersInjector =
                OrderPopupFragment_MembersInjector.create(orderPopupPresenterProvider, spProvider);

        this.orderPopFragmentMembersInjector =
                OrderPopFragment_MembersInjector.create(orderPopupPresenterProvider);
    }

    /**
     * Fills the fragment's injected fields from the providers prepared in initialize; it has to
     * run before the fragment touches its presenter.
     */
    @Override
    public void inject(OrderPopupFragment orderPopupFragment) {
        orderPopupFragmentMembersInjector.injectMembers(orderPopupFragment);
    }

    @Override
    public void inject(OrderPopFragment orderPopFragment) {
        orderPopFragmentMembersInjector.injectMembers(orderPopFragment);
    }

    /**
     * Both setters reject null right away, and build rejects a dependency that was never set, so a
     * component never starts with either dependency null.
     */
    public static final class Builder {
        private OrderPopupModule orderPopupModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: builder().appComponent(app).build() without orderPopupModule throws
         * IllegalStateException whose message starts with OrderPopupModule's canonical class name.
         */
        public OrderPopupComponent build() {
            if (orderPopupModule == null) {
                throw new IllegalStateException(OrderPopupModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderPopupComponent(this);
        }

        /**
         * Calling a setter twice keeps the last value; each returns this so calls can be chained.
         */
        public Builder orderPopupModule(OrderPopupModule orderPopupModule) {
            this.orderPopupModule = Preconditions.checkNotNull(orderPopupModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

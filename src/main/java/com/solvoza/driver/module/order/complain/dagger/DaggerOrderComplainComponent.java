/*
 * Builds the object graph that gives an OrderComplainActivity its presenter. A Builder collects an
 * OrderComplainModule and an AppComponent, and it refuses to build until both are set. initialize
 * then wires the providers once. The view comes from the module and both repositories are
 * requested from the AppComponent. These three feed the presenter factory, whose provider backs
 * the members injector that inject uses.
 */
package com.solvoza.driver.module.order.complain.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.order.complain.OrderComplainActivity;
import com.solvoza.driver.module.order.complain.OrderComplainActivity_MembersInjector;
import com.solvoza.driver.module.order.complain.OrderComplainContract;
import com.solvoza.driver.module.order.complain.OrderComplainPresenter;
import com.solvoza.driver.module.order.complain.OrderComplainPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderComplainComponent implements OrderComplainComponent {
    private Provider<OrderComplainContract.View> provideViewProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<OrderComplainPresenter> orderComplainPresenterProvider;

    private MembersInjector<OrderComplainActivity> orderComplainActivityMembersInjector;

    private DaggerOrderComplainComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.provideViewProvider =
                OrderComplainModule_ProvideViewFactory.create(builder.orderComplainModule);

        this.orderRepositoryProvider =
                new Factory<OrderRepository>() {
                    // The app component is captured once here, but orderRepository() is called
                    // again on every get().
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public OrderRepository get() {
                        // A null repository fails at once with a NullPointerException carrying
                        // this message, instead of reaching the presenter. The user repository
                        // provider below follows the same rule.
                        return Preconditions.checkNotNull(
                                appComponent.orderRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.userRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The no-op members injector means the presenter receives nothing after construction. All
        // of its inputs arrive through these three providers.
        this.orderComplainPresenterProvider =
                OrderComplainPresenter_Factory.create(
                        MembersInjectors.<OrderComplainPresenter>noOp(),
                        provideViewProvider,
                        orderRepositoryProvider,
                        userRepositoryProvider);

        this.orderComplainActivityMembersInjector =
                OrderComplainActivity_MembersInjector.create(orderComplainPresenterProvider);
    }

    @Override
    public void inject(OrderComplainActivity orderComplainActivity) {
        // Only meaningful on an instance from Builder.build, which guarantees that both
        // dependencies were present when initialize ran.
        orderComplainActivityMembersInjector.injectMembers(orderComplainActivity);
    }

    public static final class Builder {
        private OrderComplainModule orderComplainModule;

        private AppComponent appComponent;

        private Builder() {}

        public OrderComplainComponent build() {
            // Missing setters are caught here with an IllegalStateException naming the absent
            // type. For example, omitting appComponent(...) yields the AppComponent canonical name
            // followed by "must be set".
            if (orderComplainModule == null) {
                throw new IllegalStateException(
                        OrderComplainModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderComplainComponent(this);
        }

        public Builder orderComplainModule(OrderComplainModule orderComplainModule) {
            // Null is rejected at once with a NullPointerException, so the null check in build
            // only catches a setter that was never called.
            this.orderComplainModule = Preconditions.checkNotNull(orderComplainModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

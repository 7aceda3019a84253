/*
 * Supplies OrderListPresenter instances. Each get() pulls the view and both repositories from
 * their providers, builds a new presenter with them, and passes it through the members injector
 * before returning it. The static create method wraps the constructor.
 */
package com.solvoza.driver.module.order.list;

import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
    private final MembersInjector<OrderListPresenter> orderListPresenterMembersInjector;
    private final Provider<OrderListContract.View> viewProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public OrderListPresenter_Factory(MembersInjector<OrderListPresenter> orderListPresenterMembersInjector, Provider<OrderListContract.View> viewProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        this.orderListPresenterMembersInjector = orderListPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public OrderListPresenter get() {
        // Every call builds a new presenter and asks each provider again; nothing is cached here.
        // Members injection runs on the finished object, after its constructor fields are set.
        return MembersInjectors.injectMembers(orderListPresenterMembersInjector, new OrderListPresenter(viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<OrderListPresenter> create(MembersInjector<OrderListPresenter> orderListPresenterMembersInjector, Provider<OrderListContract.View> viewProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        return new OrderListPresenter_Factory(orderListPresenterMembersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
    }
}

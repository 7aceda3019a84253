/*
 * Fills OrderListFragment's injected presenter field from a provider, either through an injector
 * instance or through the static helper.
 */
package com.solvoza.driver.module.order.list;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
    private final Provider<OrderListPresenter> mPresenterProvider;

    public OrderListFragment_MembersInjector(Provider<OrderListPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;

    }

    public static MembersInjector<OrderListFragment> create(Provider<OrderListPresenter> mPresenterProvider) {
        return new OrderListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OrderListFragment instance) {
        // A null fragment fails with this message before the provider is asked, so no presenter is
        // created for it.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.mPresenter = mPresenterProvider.get();

    }

    // This helper skips the null check: a null instance throws a plain NullPointerException on the
    // assignment, after the provider has already been asked.
    public static void injectMPresenter(OrderListFragment instance, Provider<OrderListPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}

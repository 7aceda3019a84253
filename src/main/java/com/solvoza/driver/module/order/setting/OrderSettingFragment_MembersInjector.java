/*
 * Sets an OrderSettingFragment's presenter field from a provider, calling the provider again on
 * each injection. A null fragment is rejected with an exception; the static helper makes the same
 * assignment for a given instance.
 */
package com.solvoza.driver.module.order.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSettingFragment_MembersInjector implements MembersInjector<OrderSettingFragment> {
    private final Provider<OrderSettingPresenter> mPresenterProvider;

    public OrderSettingFragment_MembersInjector(Provider<OrderSettingPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OrderSettingFragment> create(Provider<OrderSettingPresenter> mPresenterProvider) {
        return new OrderSettingFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OrderSettingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Takes a new value from the provider each call, so the fragment gets whatever that
        // provider yields.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(OrderSettingFragment instance, Provider<OrderSettingPresenter> mPresenterProvider) {
        // Unlike injectMembers, this path does not check for a null instance.
        instance.mPresenter = mPresenterProvider.get();
    }
}

/*
 * Produces OrderSettingPresenter objects on demand. Each get call asks the duty repository, user
 * repository and view providers for a value, passes them to the presenter constructor in that
 * order, then runs the members injector over the new object and returns it. Because the providers
 * are asked on every call, whether presenters share repositories or a view depends only on those
 * providers. The static create is a plain alternative to the constructor with the same four
 * arguments.
 */
package com.solvoza.driver.module.order.setting;

import com.solvoza.driver.data.duty.DutyRepository;
import com.solvoza.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderSettingPresenter_Factory implements Factory<OrderSettingPresenter> {

    /**
     * Applied after construction, so any fields it sets are not yet available inside the
     * presenter's constructor.
     */
    private final MembersInjector<OrderSettingPresenter> orderSettingPresenterMembersInjector;
    private final Provider<DutyRepository> dutyRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<OrderSettingContract.View> viewProvider;

    public OrderSettingPresenter_Factory(
            MembersInjector<OrderSettingPresenter> orderSettingPresenterMembersInjector,
            Provider<DutyRepository> dutyRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<OrderSettingContract.View> viewProvider) {
        this.orderSettingPresenterMembersInjector = orderSettingPresenterMembersInjector;
        this.dutyRepositoryProvider = dutyRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public OrderSettingPresenter get() {
        // Construction comes first and member injection second; injectMembers returns the same
        // presenter it was given.
        return MembersInjectors.injectMembers(orderSettingPresenterMembersInjector,
                new OrderSettingPresenter(
                        dutyRepositoryProvider.get(),
                        userRepositoryProvider.get(),
                        viewProvider.get()));
    }

    /**
     * Returns the instance typed as a Factory so callers depend only on get.
     */
    public static Factory<OrderSettingPresenter> create(
            MembersInjector<OrderSettingPresenter> orderSettingPresenterMembersInjector,
            Provider<DutyRepository> dutyRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<OrderSettingContract.View> viewProvider) {
        return new OrderSettingPresenter_Factory(
                orderSettingPresenterMembersInjector, dutyRepositoryProvider, userRepositoryProvider, viewProvider);
    }
}

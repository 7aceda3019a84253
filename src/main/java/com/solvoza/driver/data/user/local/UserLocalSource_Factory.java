/*
 * Dagger factory that builds a new UserLocalSource on every get call, taking the SP from its
 * provider at that moment.
 */
package com.solvoza.driver.data.user.local;

import com.cynemex.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocalSource_Factory implements Factory<UserLocalSource> {

    private final Provider<SP> spProvider;

    public UserLocalSource_Factory(Provider<SP> spProvider) {
        this.spProvider = spProvider;
    }

    @Override
    public UserLocalSource get() {
        return new UserLocalSource(spProvider.get());
    }

    /**
     * Static entry point that wraps the SP provider unchanged.
     */
    public static Factory<UserLocalSource> create(Provider<SP> spProvider) {
        return new UserLocalSource_Factory(spProvider);
    }
}

/*
 * Supplies ConfigLocalSource to Dagger and builds a new instance on every get() from whatever SP
 * the provider returns at that moment.
 */
package com.solvoza.driver.data.config.local;

import com.cynemex.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigLocalSource_Factory implements Factory<ConfigLocalSource> {
  private final Provider<SP> spProvider;

  public ConfigLocalSource_Factory(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public ConfigLocalSource get() {
    return new ConfigLocalSource(spProvider.get());
  }

  /**
   * Stores the provider without calling it.
   */
  public static Factory<ConfigLocalSource> create(Provider<SP> spProvider) {
    return new ConfigLocalSource_Factory(spProvider);
  }
}

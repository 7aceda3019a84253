package com.solvoza.driver.module.account.center.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.account.center.DriverCenterContract;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * The inject method is a no-op, so nothing from the app component or the module is ever read by
 * this component.
 */
public final class DaggerDriverCenterComponent implements DriverCenterComponent {
  private DaggerDriverCenterComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DriverCenterContract.View view) {
    MembersInjectors.<DriverCenterContract.View>noOp().injectMembers(view);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast when appComponent was never set, even though the built component does not use it.
     */
    public DriverCenterComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverCenterComponent(this);
    }

    @Deprecated
    public Builder driverCenterModule(DriverCenterModule driverCenterModule) {
      Preconditions.checkNotNull(driverCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Dagger component for the map fragment. The private constructor runs initialize() once to chain
 * providers: AMapModule's view provider and an AMapManager provider backed by the parent
 * AppComponent feed AMapPresenter_Factory. Its provider feeds the members injector used by
 * inject(). initialize() calls no get() itself, and the Builder needs both the module and
 * AppComponent before build().
 */
package com.solvoza.driver.module.amap.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.module.amap.AMapContract;
import com.solvoza.driver.module.amap.AMapFragment;
import com.solvoza.driver.module.amap.AMapFragment_MembersInjector;
import com.solvoza.driver.module.amap.AMapPresenter;
import com.solvoza.driver.module.amap.AMapPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AMapComponent: wires AMapModule's view and the AppComponent's bindings into the
 * AMapPresenter that AMapFragment receives.
 */
public final class DaggerAMapComponent implements AMapComponent {
  /**
   * Supplies the view held by the AMapModule passed to the builder.
   */
  private Provider<AMapContract.View> provideAMapContractViewProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<AMapPresenter> aMapPresenterProvider;

  /**
   * Assigned last in initialize() since it depends on the presenter provider; inject() delegates
   * to it.
   */
  private MembersInjector<AMapFragment> aMapFragmentMembersInjector;

  private DaggerAMapComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures builder.aMapModule now, so replacing the builder's module later does not affect
    // this component.
    this.provideAMapContractViewProvider =
        AMapModule_ProvideAMapContractViewFactory.create(builder.aMapModule);

    // Each get() asks the parent AppComponent again. A null result is rejected here instead of
    // reaching the presenter.
    this.amapManagerProvider =
        new Factory<AMapManager>() {
          // Copied from the builder at initialize() time, so later builder changes do not reach
          // this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the presenter factory captures the providers assigned above it.
    this.aMapPresenterProvider =
        AMapPresenter_Factory.create(
            MembersInjectors.<AMapPresenter>noOp(),
            provideAMapContractViewProvider,
            amapManagerProvider);

    this.aMapFragmentMembersInjector =
        AMapFragment_MembersInjector.create(aMapPresenterProvider);
  }

  @Override
  public void inject(AMapFragment aMapFragment) {
    // Fills the fragment's injected fields through the presenter provider chain built in
    // initialize().
    aMapFragmentMembersInjector.injectMembers(aMapFragment);
  }

  public static final class Builder {
    private AMapModule aMapModule;

    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {}

    /**
     * Both the module and appComponent must be set; a missing one throws IllegalStateException
     * naming its type.
     */
    public AMapComponent build() {
      // The module is checked first, so with both missing the exception names AMapModule.
      if (aMapModule == null) {
        throw new IllegalStateException(AMapModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAMapComponent(this);
    }

    public Builder aMapModule(AMapModule aMapModule) {
      // Rejects null at once, so a null argument fails here rather than in build().
      this.aMapModule = Preconditions.checkNotNull(aMapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

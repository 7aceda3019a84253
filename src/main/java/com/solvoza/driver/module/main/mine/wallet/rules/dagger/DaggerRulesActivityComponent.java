/*
 * Builds the object graph for RulesActivity. A Builder collects a RulesActivityModule and an
 * AppComponent, and build() checks that both are present before construction. The constructor then
 * wires providers in dependency order: the view comes from the module, and the ConfigRepository is
 * fetched from the AppComponent on demand. Both feed RulesPresenter_Factory, whose provider backs
 * the members injector that inject() runs on the activity.
 */
package com.solvoza.driver.module.main.mine.wallet.rules.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.module.main.mine.wallet.rules.RulesActivity;
import com.solvoza.driver.module.main.mine.wallet.rules.RulesActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.wallet.rules.RulesContract;
import com.solvoza.driver.module.main.mine.wallet.rules.RulesPresenter;
import com.solvoza.driver.module.main.mine.wallet.rules.RulesPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRulesActivityComponent implements RulesActivityComponent {
  private Provider<ConfigRepository> cofigRepositoryProvider;

  private MembersInjector<RulesActivity> rulesActivityMembersInjector;

  private Provider<RulesContract.View> provideRulesActivityContractViewProvider;

  private Provider<RulesPresenter> rulesPresenterProvider;

  private DaggerRulesActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the view and repository providers must exist before the presenter factory
   * captures them, and the presenter provider must exist before the members injector does. None of
   * these providers is wrapped in a caching layer in this class.
   */
  private void initialize(final Builder builder) {
    this.provideRulesActivityContractViewProvider =
        RulesActivityModule_ProvideRulesActivityContractViewFactory.create(
            builder.rulesActivityModule);
    this.cofigRepositoryProvider =
        new Factory<ConfigRepository>() {
          // Captures the AppComponent when the factory is built. Each get() asks the AppComponent
          // again for the repository and throws NullPointerException with the message below if it
          // returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.cofigRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // A no-op members injector is passed, so nothing beyond the view and repository providers is
    // handed to the presenter factory.
    this.rulesPresenterProvider =
        RulesPresenter_Factory.create(
            MembersInjectors.<RulesPresenter>noOp(),
            provideRulesActivityContractViewProvider,
            cofigRepositoryProvider);
    this.rulesActivityMembersInjector = RulesActivity_MembersInjector.create(rulesPresenterProvider);
  }

  @Override
  public void inject(RulesActivity rulesActivity) {
    rulesActivityMembersInjector.injectMembers(rulesActivity);
  }

  public static final class Builder {
    private RulesActivityModule rulesActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming whichever dependency was never set; the module
     * is checked first.
     */
    public RulesActivityComponent build() {
      if (rulesActivityModule == null) {
        throw new IllegalStateException(
            RulesActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRulesActivityComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, so build() only ever sees unset fields, never
     * explicit nulls.
     */
    public Builder rulesActivityModule(RulesActivityModule rulesActivityModule) {
      this.rulesActivityModule = Preconditions.checkNotNull(rulesActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Wires the about screen's objects. The builder collects the AboutModule and the AppComponent, and
 * build checks that both are present. initialize chains the providers in dependency order, each
 * one wrapping the earlier ones. inject then pulls a new presenter, built from the module's view
 * and the app component's config repository, and writes it into the activity.
 */
package com.solvoza.driver.module.main.mine.setting.about.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.module.main.mine.setting.about.AboutActivity;
import com.solvoza.driver.module.main.mine.setting.about.AboutActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.setting.about.AboutContract;
import com.solvoza.driver.module.main.mine.setting.about.AboutPresenter;
import com.solvoza.driver.module.main.mine.setting.about.AboutPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAboutComponent implements AboutComponent {
  private Provider<AboutContract.View> provideAboutContractViewProvider;
  private Provider<ConfigRepository> cofigRepositoryProvider;
  private Provider<AboutPresenter> aboutPresenterProvider;
  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private DaggerAboutComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This provider is set first because the presenter factory below takes it.
    this.provideAboutContractViewProvider =
        AboutModule_ProvideAboutContractViewFactory.create(builder.aboutModule);

    // Adapts AppComponent into a provider. Each get call asks the app component again, and a null
    // from it becomes an exception.
    this.cofigRepositoryProvider =
        new Factory<ConfigRepository>() {
          // The app component reference is captured once, when initialize runs.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.cofigRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // With a no-op members injector, the factory returns each presenter exactly as its constructor
    // built it.
    this.aboutPresenterProvider =
        AboutPresenter_Factory.create(
            MembersInjectors.<AboutPresenter>noOp(),
            provideAboutContractViewProvider,
            cofigRepositoryProvider);

    this.aboutActivityMembersInjector =
        AboutActivity_MembersInjector.create(aboutPresenterProvider);
  }

  /**
   * Each call builds a new presenter, so injecting the same activity twice replaces the presenter
   * it had.
   */
  @Override
  public void inject(AboutActivity activity) {
    aboutActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AboutModule aboutModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks only catch a part that was never set;
     * builder().appComponent(c).build() throws IllegalStateException naming AboutModule.
     */
    public AboutComponent build() {
      if (aboutModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }

    /**
     * A null module throws at once, before build; the builder is returned so calls can be chained.
     */
    public Builder aboutModule(AboutModule aboutModule) {
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

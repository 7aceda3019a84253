/*
 * Builds the object graph that gives a MineFragment its presenter, from a MineModule and an
 * AppComponent. The Builder requires both before build. initialize then chains providers: the
 * module supplies the view, the AppComponent supplies the user and config repositories, and all
 * three feed MinePresenter_Factory. That presenter provider is handed to MineFragment's members
 * injector, which inject delegates to.
 */
package com.solvoza.driver.module.main.mine.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.mine.MineContract;
import com.solvoza.driver.module.main.mine.MineFragment;
import com.solvoza.driver.module.main.mine.MineFragment_MembersInjector;
import com.solvoza.driver.module.main.mine.MinePresenter;
import com.solvoza.driver.module.main.mine.MinePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {
  private Provider<MineContract.View> provideMineContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private Provider<ConfigRepository> cofigRepositoryProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerMineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: MinePresenter_Factory.create captures the provider fields as they stand,
   * so they must be assigned first. Created earlier, it would hold nulls.
   */
  private void initialize(final Builder builder) {

    this.provideMineContractViewProvider =
        MineModule_ProvideMineContractViewFactory.create(builder.mineModule);

    // Each get asks the AppComponent again rather than caching the result. A null repository fails
    // here with NullPointerException carrying the message below.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cofigRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.cofigRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means nothing is injected into MinePresenter beyond its
    // constructor arguments.
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.<MinePresenter>noOp(),
            provideMineContractViewProvider,
            userRepositoryProvider,
            cofigRepositoryProvider);

    // The fragment injector receives the presenter provider, not a presenter, so the presenter is
    // obtained when inject runs.
    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(minePresenterProvider);
  }

  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters reject null at once, so build's null checks only catch a setter that was never
   * called.
   */
  public static final class Builder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing piece, for example when
     * appComponent(...) was skipped.
     */
    public MineComponent build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Creates the wallet screen's dependency graph: Builder holds a MyWalletModule and the
 * AppComponent, build validates both and constructs the component, and initialize connects the
 * module's view provider and a UserRepository provider backed by the AppComponent to
 * MyWalletPresenter_Factory, whose provider then goes to MyWalletActivity_MembersInjector. inject
 * forwards to that injector, which throws on a null activity and otherwise sets mPresenter from
 * the presenter provider.
 */
package com.solvoza.driver.module.main.mine.wallet.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.mine.wallet.MyWalletActivity;
import com.solvoza.driver.module.main.mine.wallet.MyWalletActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.wallet.MyWalletContract;
import com.solvoza.driver.module.main.mine.wallet.MyWalletPresenter;
import com.solvoza.driver.module.main.mine.wallet.MyWalletPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements MyWalletComponent: wires MyWalletModule's view and the AppComponent's bindings into
 * the MyWalletPresenter that MyWalletActivity receives.
 */
public final class DaggerMyWalletComponent implements MyWalletComponent {
  private Provider<MyWalletContract.View> provideMyWalletContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MyWalletPresenter> myWalletPresenterProvider;

  /**
   * Set last in initialize and never reassigned; inject relies on it.
   */
  private MembersInjector<MyWalletActivity> myWalletActivityMembersInjector;

  private DaggerMyWalletComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty Builder with nothing set.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideMyWalletContractViewProvider =
        MyWalletModule_ProvideMyWalletContractViewFactory.create(builder.myWalletModule);

    // Each get() asks the parent AppComponent again. A null result is rejected here instead of
    // reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Read from the builder while initialize runs, so the factory keeps the AppComponent
          // given at build time even if the builder is reused.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the presenter factory captures the providers assigned above it.
    this.myWalletPresenterProvider =
        MyWalletPresenter_Factory.create(
            MembersInjectors.<MyWalletPresenter>noOp(),
            userRepositoryProvider,
            provideMyWalletContractViewProvider);

    // MyWalletActivity_MembersInjector keeps this provider and calls get on every injectMembers,
    // so each inject asks the presenter factory anew.
    this.myWalletActivityMembersInjector =
        MyWalletActivity_MembersInjector.create(myWalletPresenterProvider);
  }

  @Override
  public void inject(MyWalletActivity myWalletActivity) {
    myWalletActivityMembersInjector.injectMembers(myWalletActivity);
  }

  public static final class Builder {
    private MyWalletModule myWalletModule;

    private AppComponent appComponent;

    /**
     * Private, so instances come only from builder().
     */
    private Builder() {}

    /**
     * Both the module and appComponent must be set; a missing one throws IllegalStateException
     * naming its type.
     */
    public MyWalletComponent build() {
      // Checked in field order, so with neither set the message names MyWalletModule.
      if (myWalletModule == null) {
        throw new IllegalStateException(MyWalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyWalletComponent(this);
    }

    public Builder myWalletModule(MyWalletModule myWalletModule) {
      // Rejects null at the call with NullPointerException rather than deferring to build.
      this.myWalletModule = Preconditions.checkNotNull(myWalletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

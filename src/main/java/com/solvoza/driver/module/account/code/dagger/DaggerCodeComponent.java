/*
 * Builds the object graph that gives CodeActivity its presenter. A CodeModule supplies the view
 * and an AppComponent supplies the UserRepository, and both feed the presenter factory whose
 * result is assigned to the activity. Builder collects these two dependencies and will not build
 * until both are present. initialize then wires the providers once, and each inject call reuses
 * that wiring.
 */
package com.solvoza.driver.module.account.code.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.account.code.CodeActivity;
import com.solvoza.driver.module.account.code.CodeActivity_MembersInjector;
import com.solvoza.driver.module.account.code.CodeContract;
import com.solvoza.driver.module.account.code.CodePresenter;
import com.solvoza.driver.module.account.code.CodePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCodeComponent implements CodeComponent {
  private Provider<CodeContract.View> provideViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CodePresenter> codePresenterProvider;

  private MembersInjector<CodeActivity> codeActivityMembersInjector;

  private DaggerCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order. The presenter factory reads the view and repository
   * provider fields, and the activity injector reads the presenter provider field, so reordering
   * these assignments would hand null providers along.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = CodeModule_ProvideViewFactory.create(builder.codeModule);

    // Asks the AppComponent for the repository on every get instead of keeping the first result,
    // and throws if the component returns null.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.codePresenterProvider =
        CodePresenter_Factory.create(
            MembersInjectors.<CodePresenter>noOp(), provideViewProvider, userRepositoryProvider);

    this.codeActivityMembersInjector = CodeActivity_MembersInjector.create(codePresenterProvider);
  }

  @Override
  public void inject(CodeActivity codeActivity) {
    codeActivityMembersInjector.injectMembers(codeActivity);
  }

  public static final class Builder {
    private CodeModule codeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. A missing one fails here with an IllegalStateException
     * naming its class, not later during injection.
     */
    public CodeComponent build() {
      if (codeModule == null) {
        throw new IllegalStateException(CodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCodeComponent(this);
    }

    public Builder codeModule(CodeModule codeModule) {
      this.codeModule = Preconditions.checkNotNull(codeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

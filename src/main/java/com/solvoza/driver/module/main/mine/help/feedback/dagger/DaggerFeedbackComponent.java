/*
 * Assembles what FeedbackActivity needs from a FeedbackModule and the AppComponent. The Builder
 * gathers both, build refuses to continue if either is absent, and the private constructor runs
 * initialize, which chains the module's view provider and a UserRepository lookup on the
 * AppComponent into the presenter factory, then wraps that factory in the activity's members
 * injector. After construction the component holds only these providers, and inject passes the
 * activity straight to the injector.
 */
package com.solvoza.driver.module.main.mine.help.feedback.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.solvoza.driver.module.main.mine.help.feedback.FeedbackActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.help.feedback.FeedbackContract;
import com.solvoza.driver.module.main.mine.help.feedback.FeedbackPresenter;
import com.solvoza.driver.module.main.mine.help.feedback.FeedbackPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FeedbackComponent: wires FeedbackModule's view and the AppComponent's bindings into
 * the FeedbackPresenter that FeedbackActivity receives.
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<FeedbackContract.View> provideFeedbackContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  /**
   * Always non-null after construction, since the constructor runs initialize and is only reached
   * through build.
   */
  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideFeedbackContractViewProvider =
        FeedbackModule_ProvideFeedbackContractViewFactory.create(builder.feedbackModule);

    // Each get() asks the parent AppComponent again. A null result is rejected here instead of
    // reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Captured once from the builder at initialization, so later calls to the builder's
          // appComponent do not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the presenter factory captures the providers assigned above it.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            MembersInjectors.<FeedbackPresenter>noOp(),
            userRepositoryProvider,
            provideFeedbackContractViewProvider);

    // Depends on feedbackPresenterProvider, so this assignment must stay after the presenter
    // factory is created.
    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    /**
     * The private constructor leaves builder() as the only way to get a Builder.
     */
    private Builder() {}

    /**
     * Both the module and appComponent must be set; a missing one throws IllegalStateException
     * naming its type.
     */
    public FeedbackComponent build() {
      // The checks run in order, so a builder missing both reports FeedbackModule, not
      // AppComponent.
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      // Null is refused immediately with NullPointerException, which keeps build's "must be set"
      // messages for setters that were never called.
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

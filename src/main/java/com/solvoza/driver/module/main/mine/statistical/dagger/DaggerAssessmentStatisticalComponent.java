/*
 * Wires the statistics activity's injection from a Builder that needs both an AppComponent and the
 * module. build() throws IllegalStateException naming whichever part is unset. The Builder setters
 * throw NullPointerException at once for null. initialize chains the repository provider, the view
 * provider, the presenter factory and the activity injector, and inject simply delegates to that
 * injector. Nothing is cached, so every inject call builds a new presenter.
 */
package com.solvoza.driver.module.main.mine.statistical.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.solvoza.driver.module.main.mine.statistical.AssessmentStatisticalActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.statistical.AssessmentStatisticalContract;
import com.solvoza.driver.module.main.mine.statistical.AssessmentStatisticalPresenter;
import com.solvoza.driver.module.main.mine.statistical.AssessmentStatisticalPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAssessmentStatisticalComponent implements AssessmentStatisticalComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AssessmentStatisticalContract.View>
      provideAssessmentStatisticalContractViewProvider;

  private Provider<AssessmentStatisticalPresenter> assessmentStatisticalPresenterProvider;

  private MembersInjector<AssessmentStatisticalActivity>
      assessmentStatisticalActivityMembersInjector;

  private DaggerAssessmentStatisticalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must already be assigned before it is passed into the next
   * factory, or a null provider would be captured.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Captured once when the component is built; the repository itself is fetched from it on
          // every get().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideAssessmentStatisticalContractViewProvider =
        AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory.create(
            builder.assessmentStatisticalModule);

    // The no-op injector is passed because the presenter has no injected fields, only constructor
    // arguments.
    this.assessmentStatisticalPresenterProvider =
        AssessmentStatisticalPresenter_Factory.create(
            MembersInjectors.<AssessmentStatisticalPresenter>noOp(),
            userRepositoryProvider,
            provideAssessmentStatisticalContractViewProvider);

    this.assessmentStatisticalActivityMembersInjector =
        AssessmentStatisticalActivity_MembersInjector.create(
            assessmentStatisticalPresenterProvider);
  }

  @Override
  public void inject(AssessmentStatisticalActivity activity) {
    assessmentStatisticalActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AssessmentStatisticalModule assessmentStatisticalModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().appComponent(c).build() without the module throws
     * IllegalStateException naming AssessmentStatisticalModule, since that check runs first.
     */
    public AssessmentStatisticalComponent build() {
      if (assessmentStatisticalModule == null) {
        throw new IllegalStateException(
            AssessmentStatisticalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAssessmentStatisticalComponent(this);
    }

    public Builder assessmentStatisticalModule(
        AssessmentStatisticalModule assessmentStatisticalModule) {
      // A null module throws NullPointerException here, before build is reached.
      this.assessmentStatisticalModule =
          Preconditions.checkNotNull(assessmentStatisticalModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

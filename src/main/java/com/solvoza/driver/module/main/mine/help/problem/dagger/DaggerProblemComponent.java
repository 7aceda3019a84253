/*
 * Implements ProblemComponent with a chain of providers. The module's view factory feeds
 * ProblemPresenter_Factory, and that factory in turn feeds the activity's members injector. A
 * Builder must receive both the module and the AppComponent before build(). The chain is wired
 * once, in the constructor, and every inject call reuses it.
 */
package com.solvoza.driver.module.main.mine.help.problem.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.module.main.mine.help.problem.ProblemActivity;
import com.solvoza.driver.module.main.mine.help.problem.ProblemActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.help.problem.ProblemContract;
import com.solvoza.driver.module.main.mine.help.problem.ProblemPresenter;
import com.solvoza.driver.module.main.mine.help.problem.ProblemPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProblemComponent implements ProblemComponent {
  private Provider<ProblemContract.View> provideProblemContractViewProvider;
  
  private Provider<ProblemPresenter> problemPresenterProvider;
  
  private MembersInjector<ProblemActivity> problemActivityMembersInjector;
  
  private DaggerProblemComponent(Builder builder) {  
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * Order matters here, because each provider is built from the one assigned just before it.
   * Reordering these assignments would hand null to the later factories.
   */
  private void initialize(final Builder builder) {
    this.provideProblemContractViewProvider =
        ProblemModule_ProvideProblemContractViewFactory.create(builder.problemModule);
    // The presenter declares no injected fields, so a no-op injector is enough after constructor
    // injection.
    this.problemPresenterProvider =
        ProblemPresenter_Factory.create(
            MembersInjectors.<ProblemPresenter>noOp(), provideProblemContractViewProvider);
    this.problemActivityMembersInjector =
        ProblemActivity_MembersInjector.create(problemPresenterProvider);
  }
  
  @Override
  public void inject(ProblemActivity activity) {
    // No provider in this chain caches its result, so each call builds a new presenter and asks
    // the module for the view again.
    problemActivityMembersInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private ProblemModule problemModule;
    private AppComponent appComponent;
    
    private Builder() {}
    
    /**
     * Fails with an IllegalStateException that names the missing dependency class when either
     * setter was never called.
     */
    public ProblemComponent build() {
      if (problemModule == null) {
        throw new IllegalStateException(ProblemModule.class.getCanonicalName() + " must be set");
      }  
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }  
      return new DaggerProblemComponent(this);
    }
    
    public Builder problemModule(ProblemModule problemModule) {
      // Null arguments are rejected here, when they are set. build() therefore only has to catch
      // values that were never set.
      this.problemModule = Preconditions.checkNotNull(problemModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the dependency graph that injects a MessageActivity. The Builder must receive a
 * MessageModule and an AppComponent before build() succeeds. initialize() then chains providers:
 * the view comes from the module, the UserRepository comes from the AppComponent, and both feed
 * the MessagePresenter factory. That presenter factory in turn backs the activity's members
 * injector. inject() only hands the activity to that injector, so every injection goes through the
 * providers fixed at construction.
 */
package com.solvoza.driver.module.main.mine.message.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.mine.message.MessageActivity;
import com.solvoza.driver.module.main.mine.message.MessageActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.message.MessageContract;
import com.solvoza.driver.module.main.mine.message.MessagePresenter;
import com.solvoza.driver.module.main.mine.message.MessagePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MessageContract.View> provideMessageContractViewProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters here: each provider is passed by reference into the next create call, so a
    // later assignment would leave the presenter factory or activity injector holding null.
    this.provideMessageContractViewProvider =
        MessageModule_ProvideMessageContractViewFactory.create(builder.messageModule);

    // The repository is fetched from the AppComponent on every get() rather than cached. A null
    // return raises a NullPointerException carrying the quoted message instead of reaching the
    // presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means the presenter gets nothing beyond its constructor
    // arguments, the view and the repository.
    this.messagePresenterProvider =
        MessagePresenter_Factory.create(
            MembersInjectors.<MessagePresenter>noOp(),
            provideMessageContractViewProvider,
            userRepositoryProvider);

    this.messageActivityMembersInjector =
        MessageActivity_MembersInjector.create(messagePresenterProvider);
  }

  @Override
  public void inject(MessageActivity messageActivity) {
    messageActivityMembersInjector.injectMembers(messageActivity);
  }

  public static final class Builder {
    private MessageModule messageModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are checked before construction, and a missing one fails with an
     * IllegalStateException naming the unset type.
     */
    public MessageComponent build() {
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    /**
     * Passing null here throws at once, so build() only ever rejects a module or component that
     * was never set.
     */
    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

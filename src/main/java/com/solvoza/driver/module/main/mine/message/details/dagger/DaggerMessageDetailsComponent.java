/*
 * Builds the message-details fragment's presenter from a view supplied by the module and a user
 * repository taken from the parent app component. The builder requires both the module and the app
 * component before build succeeds. The private constructor then runs initialize, which chains the
 * providers so that the presenter provider draws on the view and repository providers. inject
 * hands the fragment to a members injector that fills its presenter from that chain, so build must
 * come before inject.
 */
package com.solvoza.driver.module.main.mine.message.details.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.mine.message.details.MessageDetailsContract;
import com.solvoza.driver.module.main.mine.message.details.MessageDetailsFragment;
import com.solvoza.driver.module.main.mine.message.details.MessageDetailsFragment_MembersInjector;
import com.solvoza.driver.module.main.mine.message.details.MessageDetailsPresenter;
import com.solvoza.driver.module.main.mine.message.details.MessageDetailsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageDetailsComponent implements MessageDetailsComponent {
  private MembersInjector<MessageDetailsFragment> messageDetailsFragmentMembersInjector;

  private Provider<MessageDetailsContract.View> provideMessageDetailsContractViewProvider;

  private Provider<MessageDetailsPresenter> messageDetailsPresenterProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private DaggerMessageDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The view and repository providers must be assigned before the presenter
   * provider captures them, and the presenter provider must exist before the fragment injector is
   * made. Each create call takes the field's current value, so an unassigned field would be
   * captured as null.
   */
  private void initialize(final Builder builder) {
    this.provideMessageDetailsContractViewProvider =
        MessageDetailsModule_ProvideMessageDetailsContractViewFactory.create(
            builder.messageDetailsModule);
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The app component is copied into the anonymous factory when initialize runs, so later
          // changes to the builder do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null repository from the app component fails here with a NullPointerException when
            // the repository is requested, instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.messageDetailsPresenterProvider =
        MessageDetailsPresenter_Factory.create(
            MembersInjectors.<MessageDetailsPresenter>noOp(),
            provideMessageDetailsContractViewProvider,
            userRepositoryProvider);
    this.messageDetailsFragmentMembersInjector =
        MessageDetailsFragment_MembersInjector.create(messageDetailsPresenterProvider);
  }

  @Override
  public void inject(MessageDetailsFragment messageDetailsFragment) {
    messageDetailsFragmentMembersInjector.injectMembers(messageDetailsFragment);
  }

  public static final class Builder {
    private MessageDetailsModule messageDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run at build time, so a missing dependency fails here with the type's name in
     * the message rather than later during injection.
     */
    public MessageDetailsComponent build() {
      if (messageDetailsModule == null) {
        throw new IllegalStateException(
            MessageDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageDetailsComponent(this);
    }

    public Builder messageDetailsModule(MessageDetailsModule messageDetailsModule) {
      // Null is rejected at once, so the build-time error is reached only when this setter is
      // never called.
      this.messageDetailsModule = Preconditions.checkNotNull(messageDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

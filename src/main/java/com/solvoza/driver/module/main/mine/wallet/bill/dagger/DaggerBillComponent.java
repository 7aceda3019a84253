/*
 * Wires the bill screen's object graph. The builder collects the app-wide component and the bill
 * module, and the constructor turns them into a chain of providers: the user repository from the
 * app component and the view from the module both feed the presenter factory, whose provider then
 * feeds the activity's members injector. Calling inject hands the activity to that injector, so
 * both builder inputs must be set before build, and build must come before inject.
 */
package com.solvoza.driver.module.main.mine.wallet.bill.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.mine.wallet.bill.BillActivity;
import com.solvoza.driver.module.main.mine.wallet.bill.BillActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.wallet.bill.BillContract;
import com.solvoza.driver.module.main.mine.wallet.bill.BillPresenter;
import com.solvoza.driver.module.main.mine.wallet.bill.BillPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBillComponent implements BillComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<BillContract.View> provideBillContractViewProvider;

    private Provider<BillPresenter> billPresenterProvider;

    private MembersInjector<BillActivity> billActivityMembersInjector;

    private DaggerBillComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Wraps the app component's user repository accessor as a provider; the app component is
        // captured once here, but the null check runs on every get, not at build time.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                UserRepository provided = appComponent.userRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // The module was checked non-null by the builder, so this provider is always backed by a
        // real module.
        this.provideBillContractViewProvider = BillModule_ProvideBillContractViewFactory.create(builder.billModule);

        // A no-op members injector is passed, so the presenter receives nothing after its
        // constructor runs.
        this.billPresenterProvider =
                BillPresenter_Factory.create(
                        MembersInjectors.<BillPresenter> noOp(),
                        userRepositoryProvider,
                        provideBillContractViewProvider);

        // Must be created after the presenter provider, since it is handed that provider object
        // directly.
        this.billActivityMembersInjector =
                BillActivity_MembersInjector.create(billPresenterProvider);
    }

    @Override
    public void inject(BillActivity BillActivity) {
        // Delegates to the injector built in initialize, which holds the presenter provider.
        billActivityMembersInjector.injectMembers(BillActivity);
    }

    public static final class Builder {
        private BillModule billModule;
        private AppComponent appComponent;

        private Builder() {}

        public BillComponent build() {
            // Checked here as well as in the setters, because a setter that was never called
            // leaves its field null.
            if (billModule == null) {
                throw new IllegalStateException(BillModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBillComponent(this);
        }

        public Builder billModule(BillModule billModule) {
            // Rejects null right away, so a bad module shows up at the call site instead of at
            // build.
            this.billModule = Preconditions.checkNotNull(billModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

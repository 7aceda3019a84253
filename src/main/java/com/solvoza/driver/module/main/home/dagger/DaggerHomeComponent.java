package com.solvoza.driver.module.main.home.dagger;

import com.solvoza.driver.common.dagger.AppComponent;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.main.home.HomeContract;
import com.solvoza.driver.module.main.home.HomeFragment;
import com.solvoza.driver.module.main.home.HomeFragment_MembersInjector;
import com.solvoza.driver.module.main.home.HomePresenter;
import com.solvoza.driver.module.main.home.HomePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeContract.View> provideHomeContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideHomeContractViewProvider =
        HomeModule_ProvideHomeContractViewFactory.create(builder.homeModule);

    this.orderRepositoryProvider =
        new Factory<com.solvoza.driver.data.order.OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public com.solvoza.driver.data.order.OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<com.solvoza.driver.data.user.UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public com.solvoza.driver.data.user.UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.amapManagerProvider =
        new Factory<com.solvoza.driver.data.amap.AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public com.solvoza.driver.data.amap.AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(),
            provideHomeContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            amapManagerProvider);

    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

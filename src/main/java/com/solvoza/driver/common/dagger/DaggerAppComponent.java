/*
 * Builds the object graph behind AppComponent by wiring provider factories together once, in
 * initialize, and then serving every accessor and inject call from those stored providers.
 * Bindings wrapped in DoubleCheck, such as SP, the three API clients and the user, duty and config
 * repositories, are created on first request and reused for the life of the component; the local
 * and remote sources and OrderRepository are not wrapped, so each request goes back to their
 * factories. Construction goes only through Builder, which insists on an AppModule before anything
 * is wired.
 */
package com.solvoza.driver.common.dagger;

import android.content.Context;

import com.solvoza.driver.api.CommonApi;
import com.solvoza.driver.api.DriverApi;
import com.solvoza.driver.api.OrderApi;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.retrofit.HttpsUtil;
import com.solvoza.driver.common.retrofit.HttpsUtil_MembersInjector;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.amap.AMapManager_Factory;
import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.config.ConfigRepository_Factory;
import com.solvoza.driver.data.config.local.ConfigLocalSource;
import com.solvoza.driver.data.config.local.ConfigLocalSource_Factory;
import com.solvoza.driver.data.config.remote.ConfigRemoteSource;
import com.solvoza.driver.data.config.remote.ConfigRemoteSource_Factory;
import com.solvoza.driver.data.duty.DutyRepository;
import com.solvoza.driver.data.duty.DutyRepository_Factory;
import com.solvoza.driver.data.duty.local.DutyLocalSource;
import com.solvoza.driver.data.duty.local.DutyLocalSource_Factory;
import com.solvoza.driver.data.duty.remote.DutyRemoteSource;
import com.solvoza.driver.data.duty.remote.DutyRemoteSource_Factory;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.order.OrderRepository_Factory;
import com.solvoza.driver.data.order.local.OrderLocalSource;
import com.solvoza.driver.data.order.local.OrderLocalSource_Factory;
import com.solvoza.driver.data.order.local.OrderLocalSource_MembersInjector;
import com.solvoza.driver.data.order.remote.OrderRemoteSource;
import com.solvoza.driver.data.order.remote.OrderRemoteSource_Factory;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.data.user.UserRepository_Factory;
import com.solvoza.driver.data.user.local.UserLocalSource;
import com.solvoza.driver.data.user.local.UserLocalSource_Factory;
import com.solvoza.driver.data.user.remote.UserRemoteSource;
import com.solvoza.driver.data.user.remote.UserRemoteSource_Factory;
import com.solvoza.driver.module.account.firstlogin.FirstLoginActivity;
import com.solvoza.driver.module.account.firstlogin.FirstLoginActivity_MembersInjector;
import com.solvoza.driver.module.amap.navi.TTSController;
import com.solvoza.driver.module.amap.navi.TTSController_MembersInjector;
import com.solvoza.driver.module.guide.GuideActivity;
import com.solvoza.driver.module.guide.GuideActivity_MembersInjector;
import com.solvoza.driver.module.launch.LaunchActivity;
import com.solvoza.driver.module.launch.LaunchActivity_MembersInjector;
import com.solvoza.driver.module.main.MainActivity;
import com.solvoza.driver.module.main.MainActivity_MembersInjector;
import com.solvoza.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.solvoza.driver.module.main.mine.setting.volume.SystemVolumeRceiver_MembersInjector;
import com.solvoza.driver.socket.SocketService;
import com.solvoza.driver.socket.SocketService_MembersInjector;
import com.cynemex.utils.SP;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider is assigned exactly once in initialize and never reassigned, so calls made after
   * construction always go through the same chain.
   */
  private Provider<Context> provideContextProvider;
  private Provider<UserLocalSource> userLocalSourceProvider;
  private Provider<SP> provideSPProvider;
  private Provider<DriverApi> provideDriverApiProvider;
  private Provider<UserRemoteSource> userRemoteSourceProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<DutyLocalSource> dutyLocalSourceProvider;
  private Provider<DutyRemoteSource> dutyRemoteSourceProvider;
  private Provider<DutyRepository> dutyRepositoryProvider;
  /**
   * Passed to OrderLocalSource_Factory in place of a direct SP provider, so SP reaches that source
   * through member injection.
   */
  private MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector;
  private Provider<OrderLocalSource> orderLocalSourceProvider;
  private Provider<OrderApi> provideOrderApiProvider;
  private Provider<OrderRemoteSource> orderRemoteSourceProvider;
  private Provider<OrderRepository> orderRepositoryProvider;
  private Provider<ConfigLocalSource> configLocalSourceProvider;
  private Provider<CommonApi> provideCommonApiProvider;
  private Provider<ConfigRemoteSource> configRemoteSourceProvider;
  private Provider<ConfigRepository> configRepositoryProvider;
  private Provider<AMapManager> aMapManagerProvider;
  private MembersInjector<LaunchActivity> launchActivityMembersInjector;
  private MembersInjector<GuideActivity> guideActivityMembersInjector;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private MembersInjector<SystemVolumeRceiver> systemVolumeRceiverMembersInjector;
  private MembersInjector<SocketService> socketServiceMembersInjector;
  private MembersInjector<FirstLoginActivity> firstLoginActivityMembersInjector;
  private MembersInjector<HttpsUtil> httpsUtilMembersInjector;
  private MembersInjector<TTSController> tTSControllerMembersInjector;

  /**
   * Private so the only way in is Builder.build, which has already checked that an AppModule is
   * present.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the provider objects passed to it at creation,
   * so a provider must be assigned before anything that depends on it, otherwise the dependent
   * factory would hold null and fail with NullPointerException on its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Context comes first because SP, UserRemoteSource, AMapManager and HttpsUtil all depend on
    // it; DoubleCheck makes the module method run only once.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // This cached SP is shared by every source, API client and injector that reads it, so they all
    // see the one instance.
    this.provideSPProvider =
        DoubleCheck.provider(AppModule_ProvideSPFactory.create(builder.appModule, provideContextProvider));

    // Unscoped, but only the cached user repository asks for it, so in practice one local source
    // is built per component.
    this.userLocalSourceProvider = UserLocalSource_Factory.create(provideSPProvider);

    // API clients take SP, so provideSPProvider must already be set here.
    this.provideDriverApiProvider =
        DoubleCheck.provider(AppModule_ProvideDriverApiFactory.create(builder.appModule, provideSPProvider));

    this.userRemoteSourceProvider = UserRemoteSource_Factory.create(provideDriverApiProvider, provideContextProvider);

      // Cached because the duty and order remote sources and six injectors read the same user
      // state; for example two calls to userRepository() return the same object, the first one
      // building the local and remote sources on the way.
      this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(userLocalSourceProvider, userRemoteSourceProvider, provideSPProvider));

      this.dutyLocalSourceProvider = DutyLocalSource_Factory.create(provideSPProvider);

    // Depends on userRepositoryProvider, which is why duty wiring follows user wiring.
    this.dutyRemoteSourceProvider = DutyRemoteSource_Factory.create(provideDriverApiProvider, userRepositoryProvider);

    this.dutyRepositoryProvider =
        DoubleCheck.provider(DutyRepository_Factory.create(dutyLocalSourceProvider, dutyRemoteSourceProvider));

    this.orderLocalSourceMembersInjector = OrderLocalSource_MembersInjector.create(provideSPProvider);

    this.orderLocalSourceProvider = OrderLocalSource_Factory.create(orderLocalSourceMembersInjector);

    this.provideOrderApiProvider =
        DoubleCheck.provider(AppModule_ProvideOrderApiFactory.create(builder.appModule, provideSPProvider));

    this.orderRemoteSourceProvider = OrderRemoteSource_Factory.create(provideOrderApiProvider, userRepositoryProvider);

    // Not wrapped in DoubleCheck, so unlike the other repositories this one is not cached by the
    // component: orderRepository() and each SocketService injection go to the factory again.
    this.orderRepositoryProvider =
        OrderRepository_Factory.create(orderLocalSourceProvider, orderRemoteSourceProvider);

    this.configLocalSourceProvider = ConfigLocalSource_Factory.create(provideSPProvider);

    this.provideCommonApiProvider =
        DoubleCheck.provider(AppModule_ProvideCommonApiFactory.create(builder.appModule, provideSPProvider));

    this.configRemoteSourceProvider = ConfigRemoteSource_Factory.create(provideCommonApiProvider);

    this.configRepositoryProvider =
        DoubleCheck.provider(ConfigRepository_Factory.create(configLocalSourceProvider, configRemoteSourceProvider));

    // AMapManager needs only the context and is cached for SocketService and amapManager().
    this.aMapManagerProvider = DoubleCheck.provider(AMapManager_Factory.create(provideContextProvider));

    // Member injectors come last because they take providers already assigned above.
    this.launchActivityMembersInjector = LaunchActivity_MembersInjector.create(provideSPProvider);

    this.guideActivityMembersInjector =
        GuideActivity_MembersInjector.create(provideSPProvider, userRepositoryProvider);

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(userRepositoryProvider, configRepositoryProvider, provideSPProvider);

    this.systemVolumeRceiverMembersInjector = SystemVolumeRceiver_MembersInjector.create(userRepositoryProvider);
      // SocketService receives the shared user repository and map manager plus whatever the
      // unscoped order provider yields at injection time.
      this.socketServiceMembersInjector = SocketService_MembersInjector.create(userRepositoryProvider,  aMapManagerProvider, orderRepositoryProvider);
      this.firstLoginActivityMembersInjector = FirstLoginActivity_MembersInjector.create(userRepositoryProvider);
      this.httpsUtilMembersInjector = HttpsUtil_MembersInjector.create(provideContextProvider);

      this.tTSControllerMembersInjector = TTSController_MembersInjector.create(userRepositoryProvider);
  }

  /**
   * Accessors only delegate to the stored providers, so caching depends entirely on whether that
   * provider was wrapped in DoubleCheck.
   */
  @Override
  public UserRepository userRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public DutyRepository dutyRepository() {
    return dutyRepositoryProvider.get();
  }

  @Override
  public OrderRepository orderRepository() {
    // Returns what OrderRepository_Factory yields on this call, not a component-wide instance.
    return orderRepositoryProvider.get();
  }

  @Override
  public ConfigRepository cofigRepository() {
    return configRepositoryProvider.get();
  }

  @Override
  public AMapManager amapManager() {
    return aMapManagerProvider.get();
  }

  @Override
  public SP sp() {
    return provideSPProvider.get();
  }

  @Override
  public void inject(Application application) {
    // Application gets a no-op injector, so calling this changes nothing on the application
    // object.
    MembersInjectors.noOp().injectMembers(application);
  }

  @Override
  public void inject(LaunchActivity activity) {
    // Each inject method forwards to the matching injector, which sets the target's injectable
    // members from the providers wired in initialize.
    launchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GuideActivity activity) {
    guideActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SystemVolumeRceiver rceiver) {
    systemVolumeRceiverMembersInjector.injectMembers(rceiver);
  }

  @Override
  public void inject(SocketService service) {
    socketServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(FirstLoginActivity activity) {
    firstLoginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HttpsUtil httpsUtil) {
    httpsUtilMembersInjector.injectMembers(httpsUtil);
  }

  @Override
  public void inject(TTSController ttsController) {
    tTSControllerMembersInjector.injectMembers(ttsController);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming AppModule when no module was given, rather than
     * wiring factories around a null module.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects a null module immediately with NullPointerException, so build never sees a null
      // that was passed explicitly.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}

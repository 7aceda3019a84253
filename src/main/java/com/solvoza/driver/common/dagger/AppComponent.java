/*
 * Declares the singleton-scoped object graph built from AppModule. Its accessor methods hand out
 * shared repositories, the map manager and SP, while each inject method fills the injectable
 * members of an object the platform creates itself, such as an activity, service or receiver.
 * DaggerAppComponent implements it and must be given an AppModule before it is built.
 */
package com.solvoza.driver.common.dagger;

import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.retrofit.HttpsUtil;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.duty.DutyRepository;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.account.firstlogin.FirstLoginActivity;
import com.solvoza.driver.module.amap.navi.TTSController;
import com.solvoza.driver.module.guide.GuideActivity;
import com.solvoza.driver.module.launch.LaunchActivity;
import com.solvoza.driver.module.main.MainActivity;
import com.solvoza.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.solvoza.driver.socket.SocketService;
import com.cynemex.utils.SP;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Ties Singleton bindings to one component instance, so a second component would hold its own
 * copies.
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    UserRepository userRepository();

    DutyRepository dutyRepository();

    OrderRepository orderRepository();

    ConfigRepository cofigRepository();

    AMapManager amapManager();

    SP sp();

    void inject(Application application);

    void inject(LaunchActivity activity);

    void inject(GuideActivity activity);

    void inject(MainActivity activity);

    void inject(SystemVolumeRceiver rceiver);

    void inject(SocketService service);

    void inject(FirstLoginActivity activity);

    void inject(HttpsUtil httpsUtil);

    void inject(TTSController ttsController);
}

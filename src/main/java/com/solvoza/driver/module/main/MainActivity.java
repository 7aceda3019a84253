/*
 * Hosts the three-page main screen and the on-duty panel, and holds app-wide listeners for as long
 * as it lives. onCreate links the tabs and the ViewPager to each other and decides whether to
 * attach the duty fragment or show a permission prompt. It then registers with EventBus and two
 * broadcast receivers, stores config values from ConfigRepository.variable and starts an update
 * check. Tapping tvOnDuty starts a chain: the basic permission list, then background location on
 * API 29+, then addDuty, then an optional float-permission tip. onDestroy undoes the registrations
 * and stops SocketService.
 */
package com.solvoza.driver.module.main;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.common.AppController;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.data.config.ConfigRepository;
import com.solvoza.driver.data.entity.ConfigEntity;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.event.NetworkEvent;
import com.solvoza.driver.event.UserEvent;
import com.solvoza.driver.module.login.LoginActivity;
import com.solvoza.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.solvoza.driver.socket.SocketData;
import com.solvoza.driver.socket.SocketEvent;
import com.solvoza.driver.socket.SocketService;
import com.solvoza.driver.util.SpeechUtil;
import com.solvoza.driver.widget.TabView;
import com.solvoza.driver.widget.dialog.ConfirmDialog;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.SP;
import com.cynemex.utils.ToastUtil;
import com.cynemex.view.dialog.TipsDialog;
import com.socks.library.KLog;
import com.xuexiang.xupdate.XUpdate;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class MainActivity extends BaseActivity {

    private ViewPager mVpMain;
    private TabView mTabMain;
    private FrameLayout mainDuty;
    private RelativeLayout rlOnDuty;
    private TextView tvOnDuty;
    private Dialog mConfirmDialog;

    @Inject
    UserRepository mUserRepository;
    @Inject
    ConfigRepository mConfigRepository;
    @Inject
    SP mSP;
    private NetworkChangeReceiver mReceiver;
    /**
     * These are checked together in onCreate to decide whether duty can start; background location
     * is left out of this list and requested separately.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.READ_PHONE_STATE};

    private SystemVolumeRceiver mSystemVolumeRceiver;

    /**
     * Set by the first back press and cleared two seconds later from the timer callback, which
     * runs on RxJava's computation scheduler by default, hence volatile.
     */
    private volatile boolean mExitFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bindView(getWindow().getDecorView());
        // Injection must happen before SpeechUtil.init or any listener uses mUserRepository,
        // mConfigRepository or mSP.
        Application.getAppComponent().inject(this);
        SpeechUtil.init(this.getApplicationContext(), getResources().getString(R.string.xfyun_id), mUserRepository);
        mVpMain.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));
        // Tab callbacks map to pages 0, 1 and 2, the same order in which MainPagerAdapter returns
        // its fragments.
        mTabMain.setOnTabSelectListener(new TabView.OnTabSelectListener() {
            @Override
            public void onTabMyClick() {
                mVpMain.setCurrentItem(0);
            }

            @Override
            public void onTabPaoClick() {
                mVpMain.setCurrentItem(1);
            }

            @Override
            public void onTabOrderClick() {
                mVpMain.setCurrentItem(2);

            }
        });
        mVpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes; after a page is selected, the
                // duty frame is visible only on page 1.
                mTabMain.selectTab(position, true);
                if (position == 1) {
                    mainDuty.setVisibility(View.VISIBLE);
                } else {
                    mainDuty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 2 with three pages keeps every page alive whichever one is shown, so no page
        // fragment is rebuilt while switching.
        mVpMain.setOffscreenPageLimit(2);
        // Starts on the middle page, the one that carries the duty frame.
        mVpMain.setCurrentItem(1);
        tvOnDuty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback passed to requestPermission chains to the background-location step,
                // which ends in addDuty.
                requestPermission(permissions, () -> requestBackgroundLocationPermission(), getResources().getString(R.string.permission_tip_content), getResources().getString(R.string.permission_denied_explanation));
            }
        });

        // Runs only when the duty container is empty, because after recreation the fragment
        // manager may already hold the duty fragment and adding again would stack a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) == null) {
            // Any single missing permission, for example READ_PHONE_STATE denied while the rest
            // are granted, sets flag to false and shows the on-duty prompt instead.
            boolean flag = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                }
            }
            if (flag) {
                addDuty();
            } else {
                rlOnDuty.setVisibility(View.VISIBLE);
            }
        }

        EventBus.getDefault().register(this);
        register();
        getH5Config();
        start();
    }

    /**
     * Below API 29 the background-location permission does not exist, so it counts as granted.
     */
    private boolean checkBackgroundLocationPermissions() {
        if (Build.VERSION.SDK_INT >= 29) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * On API 29+ without the permission, asks for it with its own hint and denial texts and adds
     * duty through the callback; otherwise adds duty at once.
     */
    private void requestBackgroundLocationPermission() {
        if ((Build.VERSION.SDK_INT >= 29) && (!checkBackgroundLocationPermissions())) {
            requestPermission(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, () -> addDuty(), getResources().getString(R.string.permission_background_location_hint), getResources().getString(R.string.permission_denied_background_location));
        } else {
            addDuty();
        }
    }


    /**
     * Hides the prompt, attaches the duty fragment into fl_main_duty and then offers the
     * float-permission tip.
     */
    private void addDuty() {
        rlOnDuty.setVisibility(View.GONE);
        addFragment(R.id.fl_main_duty, AppController.getHomeBtnFragment());
        showFloatPermission();
    }

    private void showFloatPermission() {
        // Skipped when the permission is already granted, or when the user earlier chose position
        // 0, which stores float_permission_notice so the tip does not come back.
        if (PermissionUtils.checkPermission(this)) {
            return;
        }

        if (mSP.getBoolean("float_permission_notice")) return;

        TipsDialog tipsDialog = new TipsDialog(this, getResources().getString(R.string.permission_tip_title), getString(R.string.permission_float_tip_content), getResources().getString(R.string.permission_tip_sure), getResources().getString(R.string.permission_tip_cancel));
        tipsDialog.setOnItemCliclListener(new com.cynemex.view.dialog.OnItemClickListener() {
            @Override
            public void ItemClick(int position) {
                if (position == 0) {
                    // Position 0 stores the refusal in SP; any other position opens the system
                    // request, and its result is ignored.
                    mSP.putBoolean("float_permission_notice", true);
                } else {
                    PermissionUtils.requestPermission(MainActivity.this, new OnPermissionResult() {
                        @Override
                        public void permissionResult(boolean isOpen) {

                        }
                    });
                }
            }
        });
        tipsDialog.show();
    }

    public void start() {
        // Runs an update check against AppConfig.UPDATE_URL each time this activity is created.
        XUpdate.newBuild(this)
                .updateUrl(AppConfig.UPDATE_URL)
                .update();
    }


    @Override
    protected void onResume() {
        // Applies the stored screen setting before super.onResume, calling bright when
        // getScreenStatue is true and cancelBright otherwise.
        if (mUserRepository.getScreenStatue()) {
            bright();
        } else {
            cancelBright();
        }
        super.onResume();
        // Posts SocketEvent type 1 on each resume while the user is logged in, so every return to
        // this screen sends it again.
        if (mUserRepository.isLogin()) {
            EventBus.getDefault().post(new SocketEvent(1));
        }

    }

    @Override
    public int getBarColor() {
        return R.color.theme_color;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Type 2 closes the screen. Type 4 shows a confirm dialog and uses fixed fallback title
        // and content when event.obj1 is null. Any other type is ignored.
        switch (event.type) {
            case 2:
                finish();
                break;
            case 4:
                SocketData data = (SocketData) event.obj1;
                String title = data == null ? "封号" : data.title;
                String content = data == null ? "账号被封" : data.content;
                // While a dialog is held, later type-4 events are dropped, so repeated pushes do
                // not stack dialogs; the field is cleared only in the confirm handler.
                if (mConfirmDialog != null) return;
                mConfirmDialog = new ConfirmDialog(MainActivity.this, title, content, "确认")
                        .setConfirmClickListener(dialog -> {
                            dialog.dismiss();
                            mConfirmDialog = null;
                            mUserRepository.logout();
                            LoginActivity.start(MainActivity.this);
                        });
                mConfirmDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes what onCreate set up: the EventBus registration, the brightness setting, both
        // receivers and the socket service.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancelBright();

        unregister();

        SocketService.stopService(this);
    }

    /**
     * Each receiver is kept in a field so that unregister can pass the same instance back to
     * unregisterReceiver.
     */
    public void register() {
        IntentFilter intentFilters = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mReceiver = new NetworkChangeReceiver();
        registerReceiver(mReceiver, intentFilters);

        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        mSystemVolumeRceiver = new SystemVolumeRceiver();
        registerReceiver(mSystemVolumeRceiver, filter);
    }

    public void unregister() {
        // The null checks let unregister run even when register never did.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        if (mSystemVolumeRceiver != null) {
            unregisterReceiver(mSystemVolumeRceiver);
        }
    }

    private void bindView(View root) {
        mVpMain = root.findViewById(R.id.vp_main);
        mTabMain = root.findViewById(R.id.tab_main);
        mainDuty = root.findViewById(R.id.fl_main_duty);
        rlOnDuty = root.findViewById(R.id.rl_on_duty);
        tvOnDuty = root.findViewById(R.id.tv_on_duty);
    }

    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetwork();
        }
    }

    /**
     * setNetworkStatus receives the inverse of availability, so true means no network, while
     * CONNECT or DISCONNECT is posted on EventBus; a null active network counts as unavailable.
     */
    private void checkNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean networkIsAvailable = (activeNetworkInfo != null && activeNetworkInfo.isAvailable());
        mUserRepository.setNetworkStatus(!networkIsAvailable);
        if (networkIsAvailable) {
            EventBus.getDefault().post(new NetworkEvent(NetworkEvent.CONNECT));
        } else {
            EventBus.getDefault().post(new NetworkEvent(NetworkEvent.DISCONNECT));
        }
    }

    public void getH5Config() {
        // Each entry is compared against four fixed keys and saved through its own
        // ConfigRepository setter. Other keys are ignored, and a key that appears twice is saved
        // twice, in list order. Errors only go to the log.
        mConfigRepository.variable()
                .compose(RxUtil.applySchedulers())
                .subscribe(list -> {
                            for (ConfigEntity entity : list) {
                                if (entity.key.equals("about")) {
                                    mConfigRepository.saveAbout(entity.valule);
                                }
                                if (entity.key.equals("priceRules")) {
                                    mConfigRepository.savePriceRules(entity.valule);
                                }
                                if (entity.key.equals("ruleExplain")) {
                                    mConfigRepository.saveRuleExplain(entity.valule);
                                }
                                if (entity.key.equals("userAgreement")) {
                                    mConfigRepository.saveAgress(entity.valule);
                                }
                            }
                        }
                        , KLog::e
                );
    }

    @Override
    public void onBackPressed() {
        // Two presses within two seconds finish the activity; the first press only shows a toast
        // and sets the flag.
        if (mExitFlag) {
            finish();
        } else {
            mExitFlag = true;
            ToastUtil.getInstance().toast("再次点击退出应用");
            Observable.timer(2, TimeUnit.SECONDS)
                    .subscribe(aLong ->
                                    mExitFlag = false
                            , KLog::e);
        }
    }
}

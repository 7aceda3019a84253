/*
 * Launch screen that decides where the app opens. onCreate injects mSP, stores the system stream
 * volume as a percentage, then either starts routing or first asks about a rooted device. start
 * waits one second on mHandler, shows the privacy dialog while the "first" flag is set, and hands
 * off to go, which opens the guide, main or login screen and finishes this activity. onDestroy
 * drops a delayed run that is still pending.
 */
package com.solvoza.driver.module.launch;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;

import com.amap.api.location.AMapLocationClient;
import com.gyf.immersionbar.ImmersionBar;
import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.guide.GuideActivity;
import com.solvoza.driver.module.login.LoginActivity;
import com.solvoza.driver.module.main.MainActivity;
import com.solvoza.driver.module.main.OnItemClickListener;
import com.solvoza.driver.module.main.PrivacyDialog;
import com.solvoza.driver.util.RootUtil;
import com.solvoza.driver.widget.dialog.ConfirmDialog;
import com.solvoza.driver.widget.dialog.TwoSelectorDialog;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;
import com.cynemex.view.dialog.ExSweetAlertDialog;

import javax.inject.Inject;

public class LaunchActivity extends BaseActivity {

    @Inject
    SP mSP;
    /**
     * A Handler built without a Looper binds to the thread that creates the activity, which is the
     * main thread, so the delayed routing can show dialogs.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Must run before the volume step below, which is the first use of mSP; without it mSP is
        // null.
        Application.getAppComponent().inject(this);
        AudioManager mAudioManager=(AudioManager) getSystemService(Service.AUDIO_SERVICE);
        if(mAudioManager != null) {
            int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
            int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            // Integer percentage of the maximum, truncated: a volume of 5 with a maximum of 7
            // gives 500/7 = 71.
            mSP.putInt("system_volume_size",streamVolume*100/streamMaxVolume);
        }
        //检测是否ROOT
        if (RootUtil.isRoot()) {
            //在前端显示ROOT框
            requestRoot();
        } else {
            // A rooted device reaches start only through the confirm button of requestRoot's
            // dialog; cancelling there finishes the activity.
            start();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Routing runs after 1000 ms, so the layout stays visible for at least that long; if the
     * activity is destroyed within that time, the run is cancelled.
     */
    private void start() {
        mHandler.postDelayed(() -> {
            boolean first = mSP.getBoolean("first", true);
            if (first) {//去第一次隐私政策
                PrivacyDialog dialog = new PrivacyDialog(this);
                dialog.setOnItemCliclListener(new OnItemClickListener() {
                    @Override
                    public void ItemClick(int pos) {

                        // Position 0 declines: the flag stays true, so the dialog appears again on
                        // the next launch, and the app closes without routing. Any other position
                        // accepts.
                        if (pos == 0) {
                            mSP.putBoolean("first", true);

                            finish();
                        } else {
                            mSP.putBoolean("first", false);
                            // Agreement is reported to the AMap location SDK in the same step that
                            // clears the flag, so later launches skip the dialog.
                            AMapLocationClient.updatePrivacyAgree(LaunchActivity.this, true);
                            AMapLocationClient.updatePrivacyShow(LaunchActivity.this, true, true);

                            go();
                        }
                    }
                });
                dialog.show();
            } else {

                go();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // A splash left within its delay routes nowhere.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * With IS_NOT_FIRST read as false, the guide opens. Otherwise a non-empty token opens the main
     * screen, and an empty or null token opens the login screen. Finishing afterwards keeps the
     * launch screen off the back stack.
     */
    public void go() {
        // 根据SP 存储的token判断跳转
        if (mSP.getBoolean("IS_NOT_FIRST")) {
            boolean taken = !TextUtils.isEmpty(RetrofitRequestTool.getToken(mSP));
            startActivity(new Intent(this, taken ? MainActivity.class : LoginActivity.class));
        } else {
            startActivity(new Intent(this, GuideActivity.class));
        }
        finish();
    }

    /**
     * 提示系统是模拟器并退出
     */
    private void requestEmulator() {
        new ConfirmDialog(this, "警示", "检测到您的系统是模拟器，无法运行该应用", "好的")
                .setConfirmClickListener(dialog -> {
                    finish();
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * ROOT环境提示
     */
    private void requestRoot() {
        // Cancel finishes the activity; only confirm starts the one-second routing delay.
        new TwoSelectorDialog(this, "警示", "您所使用手机系统已ROOT！存在数据泄露风险。请确认是否在该环境下运行APP？")
                .setCancelClickListener(dialog -> {
                    finish();
                    dialog.dismiss();
                })
                .setConfirmClickListener(dialog -> {
                    start();
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * 申请权限
     */
    private void requestPermission() {
        requestPermission(
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.READ_PHONE_STATE,
                }, this::go,
                getResources().getString(R.string.permission_tip_content),
                getResources().getString(R.string.permission_denied_explanation));
    }

    /**
     * Runs the base handling first, then offers a single confirm button that finishes the
     * activity.
     */
    @Override
    protected void onRequestPermissionFailed(String[] forbidPermissions) {
        super.onRequestPermissionFailed(forbidPermissions);
        new ExSweetAlertDialog(this, ExSweetAlertDialog.AlertDialogType.ERROR_TYPE)
                .setContentText("获取权限失败，退出应用？")
                .setConfirmText("确定")
                .setConfirmClickListener(dialog -> {
                    finish();
                    dialog.dismissWithAnimation();
                })
                .show();
    }
}

/*
 * Runs the driver settings screen. It binds views and click handlers, then injects its presenter
 * through a component built with itself as the view. It stays registered with the event bus until
 * destroy. A screen-light switch applies brightness at once and stores the choice through the
 * presenter. The logout and zhuxiao rows each open a confirm dialog whose confirm sends the
 * presenter's logout request; the presenter answers through logoutSuccess, which opens login and
 * closes this screen.
 */
package com.solvoza.driver.module.main.mine.setting;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.event.UserEvent;
import com.solvoza.driver.module.login.LoginActivity;
import com.solvoza.driver.module.main.mine.setting.dagger.DaggerSettingComponent;
import com.solvoza.driver.module.main.mine.setting.dagger.SettingModule;
import com.solvoza.driver.module.web.WebActivity;
import com.solvoza.driver.util.BuglyUtils;
import com.solvoza.driver.util.Navigate;
import com.solvoza.driver.widget.dialog.DialogCreator;
import com.solvoza.driver.widget.dialog.OnDefaultListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements SettingContract.View, CompoundButton.OnCheckedChangeListener {
    /**
     * Shared by both confirm dialogs; the callbacks dismiss and clear whichever one was shown
     * last.
     */
    Dialog dialog;
    @Inject
    SettingPresenter mPresenter;
    private SwitchCompat switch_light;
    private RelativeLayout rl_volume, rl_update, rl_about, rl_modify_title, rl_logout;
    private TextView mTvDebug;
    private View mRlModifyTitle;
    private View mRlVolume;
    private View mRlUpdate;
    private View mRlAbout;
    private View mRlLogout;
    private View mUserAgreement;
    private View mPrivacyPolicy;
    private View mZhuxiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Views are bound first because the switch and the volume row are used a few lines below.
        bindView(getWindow().getDecorView());
        // The component receives this activity as the contract view, and the presenter later casts
        // it to Activity to read resources.
        DaggerSettingComponent.builder().appComponent(Application.getAppComponent())
                .settingModule(new SettingModule(this))
                .build().inject(this);
        // Paired with unregister in onDestroy; without that pairing the bus would keep referencing
        // the activity after it closes.
        EventBus.getDefault().register(this);
        // The listener is attached before setChecked. A stored value that differs from the
        // switch's current state therefore runs onCheckedChanged, which applies the brightness and
        // saves the same value again.
        switch_light.setOnCheckedChangeListener(this);
        switch_light.setChecked(mPresenter.getScreenStatue());
        // In carpool mode the volume row is hidden, so its click branch cannot be reached.
        if (AppConfig.isCarpool()) {
            rl_volume.setVisibility(View.GONE);
        }
        showDebugVersion();
    }

    /**
     * Picks the action by view id; every row wired in bindView routes here, and any other id does
     * nothing.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_modify_title:
                Navigate.openPwdModify(this);
                break;
            case R.id.rl_volume:
                Navigate.openVolume(this);
                break;
            case R.id.rl_update:
                BuglyUtils.checkUpdate();
                break;
            case R.id.rl_about:
                Navigate.openAbout(this);
                break;
            case R.id.rl_logout:
                showDialog();
                break;
            case R.id.userAgreement:
                // The page address is the configured host plus a fixed path, and the second string
                // is passed as the page title.
                WebActivity.actionStart(this, AppConfig.HOST+"/h5/driver/userAgreement.yueyue?appid=YOUR_APP_ID", "用户协议");
                break;
            case R.id.privacyPolicy:
                WebActivity.actionStart(this, AppConfig.HOST+"/h5/passenger/privacyPolicy?appid=YOUR_APP_ID", "隐私政策");
                break;
            case R.id.zhuxiao:
                zhuxiaoShowDialog();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogout(UserEvent event) {
        // Only type 2 closes the screen; other user event types are ignored here.
        if (event.type == 2) {
            finish();
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }


    /**
     * 退出登录弹框
     */
    public void showDialog() {

        // The field is assigned before show so both callbacks can find the dialog; each callback
        // nulls it afterwards, so a repeated tap finds nothing to dismiss.
        dialog = DialogCreator.defaultDialog(this, getResources().getString(R.string.logout_account), true, new OnDefaultListener() {
            @Override
            public void onCancel() {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

            @Override
            public void onComfig() {
                // The request starts before the dialog closes; the screen itself leaves only when
                // the presenter calls logoutSuccess.
                mPresenter.reqLogout();
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        dialog.show();
    }


    /**
     * 注销弹框
     */
    public void zhuxiaoShowDialog() {

        // Same flow as showDialog with its own title; confirming sends the same logout request.
        dialog = DialogCreator.defaultDialog(this, "注销", true, new OnDefaultListener() {
            @Override
            public void onCancel() {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

            @Override
            public void onComfig() {
                mPresenter.reqLogout(); //登出
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Brightness is changed on screen first, and the preference is stored afterwards,
        // whichever way the switch moved.
        if (isChecked) {
            bright();
        } else {
            cancelBright();
        }
        mPresenter.setScreenStatue(isChecked);
    }

    @Override
    public void logoutSuccess() {
        // Opens login before finishing, so this screen leaves the back stack once logout succeeds.
        LoginActivity.start(this);
        finish();
    }

    /**
     * Falls back to 1.0 when the package lookup fails, and returns the version behind a fixed
     * label.
     */
    private String getVerName() {
        String verName = null;
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            verName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            verName = "1.0";
        }

        return "版本号：V" + verName;
    }

    @Override
    public void showDebugVersion() {
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no further events reach this activity during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * The RelativeLayout and SwitchCompat casts require the layout to use those view types; some
     * rows are looked up twice under both typed and plain fields.
     */
    private void bindView(View view) {
        rl_modify_title = (RelativeLayout) view.findViewById(R.id.rl_modify_title);
        switch_light = (SwitchCompat) view.findViewById(R.id.switch_light);
        rl_volume = (RelativeLayout) view.findViewById(R.id.rl_volume);
        rl_update = (RelativeLayout) view.findViewById(R.id.rl_update);
        rl_about = (RelativeLayout) view.findViewById(R.id.rl_about);
        rl_logout = (RelativeLayout) view.findViewById(R.id.rl_logout);
        mTvDebug = (TextView) view.findViewById(R.id.tv_debug);
        mRlModifyTitle = view.findViewById(R.id.rl_modify_title);
        mRlVolume = view.findViewById(R.id.rl_volume);
        mRlUpdate = view.findViewById(R.id.rl_update);
        mRlAbout = view.findViewById(R.id.rl_about);
        mRlLogout = view.findViewById(R.id.rl_logout);
        mUserAgreement = view.findViewById(R.id.userAgreement);
        mPrivacyPolicy = view.findViewById(R.id.privacyPolicy);
        mZhuxiao = view.findViewById(R.id.zhuxiao);

        // Each listener forwards to onClick, which chooses the action by view id.
        mRlModifyTitle.setOnClickListener(v -> onClick(v));
        mRlVolume.setOnClickListener(v -> onClick(v));
        mRlUpdate.setOnClickListener(v -> onClick(v));
        mRlAbout.setOnClickListener(v -> onClick(v));
        mRlLogout.setOnClickListener(v -> onClick(v));
        mUserAgreement.setOnClickListener(v -> onClick(v));
        mPrivacyPolicy.setOnClickListener(v -> onClick(v));
        mZhuxiao.setOnClickListener(v -> onClick(v));
    }
}

/*
 * Shows the driver's on-duty and off-duty buttons and forwards taps on them to the injected
 * presenter, which calls back into the view methods to switch the on-duty button between its off,
 * connecting and listening looks. The presenter is injected in onAttach, so onCreateView can
 * already call its onCreate. onResume subscribes the presenter and asks for the duty status,
 * starting the socket service first when it is not running. onStop unsubscribes, and when the app
 * has gone to the background while on duty it speaks a prompt and posts a notification that leads
 * back to MainActivity.
 */
package com.solvoza.driver.module.main.duty;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseFragment;
import com.solvoza.driver.module.main.MainActivity;
import com.solvoza.driver.module.main.duty.dagger.DaggerDutyComponent;
import com.solvoza.driver.module.main.duty.dagger.DutyModule;
import com.solvoza.driver.module.order.popup.OrderPopupActivity;
import com.solvoza.driver.socket.SocketService;
import com.solvoza.driver.util.CompatUtils;
import com.solvoza.driver.util.Navigate;
import com.solvoza.driver.util.ScreenUtil;
import com.solvoza.driver.util.SpeechUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DutyFragment extends BaseFragment implements DutyContract.View {

    private TextView mTvOffDuty;
    private TextView mTvOnDuty;

    private TextView mTvSetting;

    @Inject
    DutyPresenter mPresenter;

    /**
     * Set only by showOnDuty and showOffDuty. While it is false, dutyStatus does nothing, and
     * onStop posts no background notification.
     */
    private boolean isOnDuty;

    /**
     * All three start true, so a showOnDuty that arrives before any connectivity event draws the
     * listening state; presenter callbacks replace them one by one.
     */
    private boolean isNetwork = true, isSocket = true, isLocation = true;

    public static DutyFragment newInstance() {
        return new DutyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_duty, container, false);
        bindView(mView);
        // Registers the presenter on the EventBus; the matching onDestory call sits in
        // onDestroyView, tying the registration to the view's lifetime.
        mPresenter.onCreate();
        //语音播报初始化
        SpeechUtil.init(getActivity(), getResources().getString(R.string.xfyun_id), null);
        // throttleFirst passes the first click and drops any further click within the next second,
        // so a double tap sends one request.
        RxView.clicks(mTvOffDuty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> mPresenter.reqOffduty());

        RxView.clicks(mTvOnDuty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> mPresenter.reqOnduty());

        mTvOnDuty.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_ordering_bg));


        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must finish here, before onCreateView touches mPresenter; DutyModule receives
        // this fragment as the contract's View.
        DaggerDutyComponent.builder()
                .appComponent(getAppComponent())
                .dutyModule(new DutyModule(this))
                .build().inject(this);
    }

    private int mRadius;
    private int mOffsetX;
    private int mOffsetY;
    private int mShadowColor;
    private int[] mColor;

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    private int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
        // Silences any announcement still playing when the screen comes back to the front.
        SpeechUtil.stop(getActivity());
        // If the socket service is already running, the status is queried at once; otherwise the
        // query is handed to startService as its callback.
        if (ScreenUtil.isServiceWorked(getContext(), "com.solvoza.driver.socket.SocketService")) {
            mPresenter.reqDutyStatus();
        } else {
            SocketService.startService(getActivity(), () -> mPresenter.reqDutyStatus());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the presenter's pending queue timer and marks it as no longer in front, so the
        // check below runs with the presenter already detached.
        mPresenter.unsubscribe();
        if (ScreenUtil.isBackground(getActivity()) && isOnDuty) {
            SpeechUtil.speech(getActivity(), "您已进入后台接单中");
            Intent notificationIntent = new Intent(getActivity(), MainActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT makes each call reuse and refresh the same
            // PendingIntent to MainActivity instead of creating another.
            PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) getActivity()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            String CHANNEL_ID = getString(R.string.channel_id);
            // From Android O a notification must name a channel, so the channel id is passed only
            // on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new Notification.Builder(getActivity(), CHANNEL_ID);
            } else {
                builder = new Notification.Builder(getActivity());
            }

            // The fixed id 10001 makes a later background entry replace this notification instead
            // of stacking a second one; setAutoCancel removes it when tapped.
            notificationManager.notify(10001,
                    builder.setSmallIcon(R.drawable.share_icon)
                            .setContentTitle("您已进入后台接单中")
                            .setContentText("进入应用")
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent)
                            .build());

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SpeechUtil.stop(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestory();
        SpeechUtil.stop(getActivity());
    }

    @Override
    public void showDuty() {
        // Called when an on-duty request starts; disabling the button blocks further taps until
        // showOnDuty or showOffDuty settles the state.
        mTvOnDuty.setEnabled(false);
        mTvOnDuty.setText(R.string.duty_connecting);
        mTvOnDuty.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void showOnDuty() {
        isOnDuty = true;
        dutyStatus();
    }

    /**
     * Draws the on-duty look from the three connectivity flags. Listening shows only when all
     * three are true; for example, if the socket flag drops to false, the button falls back to
     * connecting. The off-duty button is shown in both cases.
     */
    private void dutyStatus() {
        if (isOnDuty) {
            if (isNetwork && isSocket && isLocation) {
                mTvOnDuty.setText(R.string.duty_listening);
                mTvOnDuty.setTextColor(Color.parseColor("#ffffff"));
                mTvOnDuty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.selector_chu_che_bg));
                CompatUtils.scale(mTvOnDuty);
                mTvOnDuty.setEnabled(false);
            } else {
                mTvOnDuty.setEnabled(false);
                mTvOnDuty.setText(R.string.duty_connecting);
                mTvOnDuty.setTextColor(Color.parseColor("#ffffff"));
            }
            mTvOffDuty.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void showOffDuty() {
        isOnDuty = false;
        mTvOnDuty.setTextColor(Color.parseColor("#ffffff"));
        mTvOnDuty.setText(R.string.duty_on);
        // Removes any animation left on the button before it is re-enabled as the plain on-duty
        // button.
        mTvOnDuty.clearAnimation();
        mTvOnDuty.setEnabled(true);
        mTvOnDuty.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_ordering_bg));
        mTvOffDuty.setVisibility(View.GONE);
    }

    @Override
    public void openOrderPopup(String orderUuid, boolean isPush) {
        OrderPopupActivity.start(getContext(), orderUuid,isPush);
    }

    @Override
    public void showNetwork(boolean isNetwork) {
        // Unlike showLocation and showSocket, this has no unchanged-value guard, so a repeated
        // network event redraws the state again.
        this.isNetwork = isNetwork;
        dutyStatus();
    }

    @Override
    public void showLocation(boolean isLocation) {
        // Skipping unchanged values keeps repeated location events from re-running dutyStatus and
        // re-scaling the button.
        if (isLocation == this.isLocation) return;
        this.isLocation = isLocation;
        dutyStatus();
    }

    @Override
    public void showSocket(boolean isSocket) {
        if (isSocket == this.isSocket) return;
        this.isSocket = isSocket;
        dutyStatus();
    }

    /**
     * Only the settings view is handled: it announces the settings mode and then opens the order
     * settings screen.
     */
    private void onClick(View v) {
        if (v.getId() == R.id.tv_setting) {
            SpeechUtil.speech(getContext(), "设置模式");
            Navigate.openOrderSetting(getContext());
        }
    }

    /**
     * Must run before the click subscriptions in onCreateView, because those read the fields
     * assigned here.
     */
    private void bindView(View rootView) {
        mTvSetting = (TextView) rootView.findViewById(R.id.tv_setting);
        mTvOffDuty = (TextView) rootView.findViewById(R.id.tv_off_duty);
        mTvOnDuty = (TextView) rootView.findViewById(R.id.tv_on_duty);
        mTvSetting.setOnClickListener(v -> onClick(v));
    }
}

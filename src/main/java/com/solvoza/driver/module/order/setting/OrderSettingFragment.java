/*
 * Shows the order-setting screen and relays user actions to an injected presenter. onAttach builds
 * the presenter through the dependency graph; onCreateView then binds views, calls the presenter's
 * onCreate and shows one of two remind switches based on driverType, turning switch positions into
 * remind codes. Address rows forward click and delete events to the presenter, which updates the
 * screen through the view callbacks. The presenter's subscribe and unsubscribe follow resume and
 * pause, and onDestory follows view destruction. Pressing complete asks the presenter to save;
 * success speaks a confirmation and closes the activity.
 */
package com.solvoza.driver.module.order.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseFragment;
import com.solvoza.driver.module.order.setting.dagger.DaggerOrderSettingComponent;
import com.solvoza.driver.module.order.setting.dagger.OrderSettingModule;
import com.solvoza.driver.util.SpeechUtil;
import com.solvoza.driver.widget.select.SelectView;
import com.solvoza.driver.widget.slide.SlideSwitch;

import javax.inject.Inject;

/**
 * 订单设置
 */

public class OrderSettingFragment extends BaseFragment implements OrderSettingContract.View, SelectView.ActionListener {

    /**
     * Filled in onAttach, which runs before onCreateView, so it is set by the time the view is
     * created.
     */
    @Inject
    OrderSettingPresenter mPresenter;

    private SlideSwitch mSsType;
    private SlideSwitch mSsConfig;
    private SlideSwitch mSsConfig2;
    private TextView mTvTag;
    private LinearLayout mLayoutTag;
    private SelectView mSvAddress;
    private SelectView mSvStart;
    private SelectView mSvEnd;
    private View mTvComplete;

    public static OrderSettingFragment newInstance() {
        return new OrderSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_setting, container, false);
        bindView(mView);


        // Runs after bindView, so view callbacks the presenter makes from here find the widget
        // fields already set.
        mPresenter.onCreate();

        // driver type 2 uses the switch with the extra fourth remind option
        if (mPresenter.driverType() == 2) {
            mSsConfig.setVisibility(View.GONE);
            mSsConfig2.setVisibility(View.VISIBLE);
            mSsConfig2.setOnChangeListener(position -> {
                // Position 0 maps to 2, 1 to 3 and 2 to 4; any other position keeps 1. For
                // example, position 2 sends remind code 4.
                int remindType = 1;
                switch (position) {
                    case 0:
                        remindType = 2;
                        break;
                    case 1:
                        remindType = 3;
                        break;
                    case 2:
                        remindType = 4;
                        break;
                }
                mPresenter.selectRemindType(remindType);
            });

        } else {
            mSsConfig.setVisibility(View.VISIBLE);
            mSsConfig2.setVisibility(View.GONE);
            mSsConfig.setOnChangeListener(position -> {
                // Position 0 maps to 2 and 1 to 3; any other position falls through and sends 1.
                int remindType = 1;
                switch (position) {
                    case 0:
                        remindType = 2;
                        break;
                    case 1:
                        remindType = 3;
                        break;
                }
                mPresenter.selectRemindType(remindType);
            });
        }
        mSvStart.setOnActionListener(this);
        mSvEnd.setOnActionListener(this);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The component gets this fragment as the view through the module and sets mPresenter
        // before any lifecycle method reads it.
        DaggerOrderSettingComponent.builder()
                .appComponent(getAppComponent())
                .orderSettingModule(new OrderSettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter is subscribed only while the screen
        // is in the foreground.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the onCreate call in onCreateView, tying the presenter's life to this fragment's
        // view rather than the fragment itself.
        mPresenter.onDestory();
    }

    @Override
    public void onClick(SelectView selectView) {
        switch (selectView.getId()) {
            case R.id.sv_start:
                mPresenter.selectStart();
                break;
            case R.id.sv_end:
                mPresenter.selectEnd();
                break;
        }
    }

    @Override
    public void onDelete(SelectView selectView) {
        switch (selectView.getId()) {
            case R.id.sv_start:
                mPresenter.clearStart();
                break;
            case R.id.sv_end:
                mPresenter.clearEnd();
                break;
        }
    }

    @Override
    public void changeStart(String address) {
        mSvStart.setText(address);
    }

    @Override
    public void changeEnd(String address) {
        mSvEnd.setText(address);
    }

    @Override
    public void setSsConfigPosition(int position) {
        // Checks driverType again so the position goes to the same switch that onCreateView made
        // visible.
        if (mPresenter.driverType() == 2) {
            mSsConfig2.setPosition(position);
        } else {
            mSsConfig.setPosition(position);
        }
    }

    @Override
    public void setAppointTimeDisplay(int remindType) {
        // Remind code 2 (switch position 0) hides both the tag label and its layout; every other
        // code shows them.
        int visibility = remindType == 2 ? View.GONE : View.VISIBLE;
        mTvTag.setVisibility(visibility);
        mLayoutTag.setVisibility(visibility);
    }

    @Override
    public void saveRemindTypeSuccess() {
        SpeechUtil.speech(getContext(), "完成设置");
        // Closes the hosting activity right after the spoken confirmation, ending the screen once
        // the save succeeds.
        getActivity().finish();
    }

    private void onClick() {
        // Only starts the save; the result comes back through saveRemindTypeSuccess.
        mPresenter.reqSaveRemindType();
    }

    private void bindView(View view) {
        mSsType = view.findViewById(R.id.ss_type);
        mSsConfig = view.findViewById(R.id.ss_config);
        mSsConfig2 = view.findViewById(R.id.ss_config2);
        mTvTag = view.findViewById(R.id.tv_tag);
        mLayoutTag = view.findViewById(R.id.layout_tag);
        mSvAddress = view.findViewById(R.id.sv_address);
        mSvStart = view.findViewById(R.id.sv_start);
        mSvEnd = view.findViewById(R.id.sv_end);
        mTvComplete = view.findViewById(R.id.tv_complete);

        // Wires the complete button to the private onClick, which is separate from the SelectView
        // onClick overload above.
        mTvComplete.setOnClickListener(v -> onClick());
    }
}

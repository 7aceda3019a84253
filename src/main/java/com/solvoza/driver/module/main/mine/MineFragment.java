package com.solvoza.driver.module.main.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.common.BaseFragment;
import com.solvoza.driver.data.entity.GovernEntity;
import com.solvoza.driver.event.MsgEvent;
import com.solvoza.driver.module.main.mine.dagger.DaggerMineComponent;
import com.solvoza.driver.module.main.mine.dagger.MineModule;
import com.solvoza.driver.module.vo.MineVO;
import com.solvoza.driver.module.web.ShareActivity;
import com.solvoza.driver.util.Navigate;
import com.solvoza.driver.widget.CircleImageView;
import com.cynemex.utils.SP;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements MineContract.View {
    @Inject
    MinePresenter mPresenter;

    /**
     * 司机头像
     */
    private CircleImageView mIvDriverAvatar;
    /**
     * 司机姓名
     */
    private TextView mTvDriverName;
    /**
     * 车牌号
     */
    private TextView mTvLicencePlate;
    /**
     * 车类型
     */
    private TextView mTvCarType;
    /**
     * 我的钱包
     */
    private RelativeLayout mRlMyWallet;
    /**
     * 乘客评价
     */
    private RelativeLayout mRlPassengersEvaluation;
    /**
     * 评价统计
     */
    private RelativeLayout mRlAssessStatistical;
    /**
     * 消息中心
     */
    private RelativeLayout mRlMessageCenter;
    /**
     * 帮助中心
     */
    private RelativeLayout mRlHelperCenter;
    /**
     * 设置
     */
    private RelativeLayout mRlSetting;

    /**
     * 未读消息数量
     */
    private TextView mTvUnreadCount;
    /**
     * 乘客评价
     */
    private TextView mTvEvaluation;

    private SP mSP;
    /**
     * 分享有礼
     */
    private RelativeLayout mRlShare;
    private TextView mTvShare;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mine, container, false);
        bindView(mView);
        if (AppConfig.isCarpool())
            mRlAssessStatistical.setVisibility(View.GONE);
        else
            mRlAssessStatistical.setVisibility(View.VISIBLE);
        if (mPresenter.getDriverType() == 2)
            mTvEvaluation.setText(R.string.passengers_evaluation);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //获取组建
        DaggerMineComponent.builder()
                .appComponent(getAppComponent())
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        mPresenter.subscribe();
        mPresenter.getInvite();
        mPresenter.getInvite();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void showDriverInfo(MineVO mine) {
        Glide.with(this).load(mine.driverAvatar).into(mIvDriverAvatar);
        mTvDriverName.setText(mine.driverName);
        if (!TextUtils.isEmpty(mine.licencePlate)) {
            mTvLicencePlate.setVisibility(View.VISIBLE);
            mTvLicencePlate.setText(mine.licencePlate);
        } else {
            mTvLicencePlate.setVisibility(View.GONE);
            mTvLicencePlate.setBackgroundColor(getResources().getColor(R.color.transparent));
            mTvLicencePlate.setText("");
        }

        if (mPresenter.getDriverType() == 2) {
            String carLevelName = TextUtils.isEmpty(mine.carLevelName) ? "" : mine.carLevelName;
            String carColor = TextUtils.isEmpty(mine.carColor) ? "" : mine.carColor;
            String brandName = TextUtils.isEmpty(mine.brandName) ? "" : mine.brandName;
            mTvCarType.setText(carLevelName + " " + carColor + "·" + brandName);
        }
    }

    @Override
    public void setMessageLogo(GovernEntity.MessageBean message) {
        int unreadCount = message.getUnreadCount();
        if (unreadCount == 0)
            mTvUnreadCount.setVisibility(View.GONE);
        else {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            if (unreadCount < 100)
                mTvUnreadCount.setText(unreadCount + "");
            else
                mTvUnreadCount.setText("99+");
        }
    }

    @Override
    public void invite(GovernEntity.InviteBean invite) {
        if (invite.isIsOpen()) {
            mRlShare.setVisibility(View.VISIBLE);
        } else {
            mRlShare.setVisibility(View.GONE);
        }
    }

    private void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.rl_my_wallet:
                Navigate.openMyWallet(getContext());
                break;
            case R.id.rl_passengers_evaluation:
                Navigate.openEvaluation(getContext());
                break;
            case R.id.rl_assess_statistical:
                Navigate.openAssenssmentStatisitcal(getContext());
                break;
            case R.id.rl_message_center:
                Navigate.openMessageCenter(getContext());
                break;
            case R.id.rl_helper_center:
                Navigate.openHelpCenter(getContext());
                break;
            case R.id.rl_setting:
                Navigate.openSetting(getContext());
                break;
            case R.id.rl_share:
                ShareActivity.actionStart(getContext(), AppConfig.HOST + "/h5/driver/register.yueyue?appid=" + AppConfig.YUEYUE_APPKEY + "&type=" + AppConfig.getCarType());
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        switch (event.type) {
            case MsgEvent.REFRESH_STATUS:
            case MsgEvent.SYSTEM_MESSAGE:
                mPresenter.getInvite();
                break;
            default:
                break;
        }
    }

    private void bindView(View mView) {
        mIvDriverAvatar = (CircleImageView) mView.findViewById(R.id.iv_driver_avatar);
        mTvDriverName = (TextView) mView.findViewById(R.id.tv_driver_name);
        mTvLicencePlate = (TextView) mView.findViewById(R.id.tv_licence_plate);
        mTvCarType = (TextView) mView.findViewById(R.id.tv_car_type);
        mRlMyWallet = (RelativeLayout) mView.findViewById(R.id.rl_my_wallet);
        mRlPassengersEvaluation = (RelativeLayout) mView.findViewById(R.id.rl_passengers_evaluation);
        mRlAssessStatistical = (RelativeLayout) mView.findViewById(R.id.rl_assess_statistical);
        mRlMessageCenter = (RelativeLayout) mView.findViewById(R.id.rl_message_center);
        mRlHelperCenter = (RelativeLayout) mView.findViewById(R.id.rl_helper_center);
        mRlSetting = (RelativeLayout) mView.findViewById(R.id.rl_setting);
        mTvEvaluation = (TextView) mView.findViewById(R.id.tv_evaluation);
        mTvUnreadCount = (TextView) mView.findViewById(R.id.tv_message_unread_count);
        mRlShare = (RelativeLayout) mView.findViewById(R.id.rl_share);

        mRlMyWallet.setOnClickListener(v -> onClick(v));
        mRlPassengersEvaluation.setOnClickListener(v -> onClick(v));
        mRlAssessStatistical.setOnClickListener(v -> onClick(v));
        mRlMessageCenter.setOnClickListener(v -> onClick(v));
        mRlHelperCenter.setOnClickListener(v -> onClick(v));
        mRlSetting.setOnClickListener(v -> onClick(v));
        mRlShare.setOnClickListener(v -> onClick(v));
    }
}

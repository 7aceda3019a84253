/*
 * Shows the driver profile held temporarily in UserRepository (avatar, name, plate and car
 * description) and sends the user back to the login screen. onCreate binds the views, injects the
 * repository from the application component, then fills the views. Both the relogin text and the
 * back button end in reLogin, which clears that temporary profile.
 */
package com.solvoza.driver.module.account.firstlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.data.entity.DriverEntity;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.event.UIEvent;
import com.solvoza.driver.module.login.LoginActivity;
import com.solvoza.driver.widget.CircleImageView;
import com.cynemex.utils.TypeUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FirstLoginActivity extends BaseActivity {
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FirstLoginActivity.class);
        context.startActivity(intent);
    }

    private TextView mTvTitle;
    private TextView mTvNotice;
    private CircleImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvCarNumber;
    private TextView mTvCatTag;
    private TextView mTvCarInfo;
    private TextView mTvRelogin;
    @Inject
    UserRepository mUserRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        // Views must be bound and the repository injected before setUserInfo below, since it
        // writes into those views and reads from the repository.
        bindView(getWindow().getDecorView());
        Application.getAppComponent().inject(this);
        setUserInfo(mUserRepository.getTempDriverEntity());
    }

    private void onClick() {
        reLogin();
    }

    /**
     * A null entity leaves the layout's default contents. Taxi builds show only the short name.
     * Other builds join colour and brand, so colour "White" and brand "B" give "White•B", and an
     * empty colour gives just "B".
     */
    public void setUserInfo(DriverEntity data) {
        if (data == null) {
            return;
        }
        Glide.with(this)
                .load(TypeUtils.getValue(data.face))
                .into(mIvAvatar);
        mTvName.setText(TypeUtils.getValue(data.name));
        mTvCarNumber.setText(TypeUtils.getValue(data.plateNum));
        if (AppConfig.isTaxi()) {
            String shortName = TypeUtils.getValue(data.shortName);
            mTvCarInfo.setText(shortName);
        } else {
            StringBuilder sb = new StringBuilder();

            String carColor = TypeUtils.getValue(data.carColor);
            String brandName = TypeUtils.getValue(data.brandName);
            if (!TextUtils.isEmpty(carColor)) {
                sb.append(carColor)
                        .append("•");
            }
            sb.append(brandName);
            mTvCarInfo.setText(sb.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and reLogin follows, so pressing back also clears
        // the temporary profile and opens login.
        super.onBackPressed();
        reLogin();
    }

    /**
     * Posts UIEvent type 1 on the default bus, then clears the temporary driver entity, so a later
     * visit to this screen finds no profile and setUserInfo returns early.
     */
    private void reLogin() {
        EventBus.getDefault().post(new UIEvent(1));
        mUserRepository.setTempDriverEntity(null);
        LoginActivity.start(this);
    }

    private void bindView(View rootView) {
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvNotice = rootView.findViewById(R.id.tv_notice);
        mIvAvatar = rootView.findViewById(R.id.iv_avatar);
        mTvName = rootView.findViewById(R.id.tv_name);
        mTvCarNumber = rootView.findViewById(R.id.tv_car_number);
        mTvCatTag = rootView.findViewById(R.id.tv_cat_tag);
        mTvCarInfo = rootView.findViewById(R.id.tv_car_info);
        mTvRelogin = rootView.findViewById(R.id.tv_relogin);
        mTvRelogin.setOnClickListener(v -> onClick());
    }
}

/*
 * Shows the driver recruitment screen with two join buttons. One opens the in-app driver entry
 * form; the other opens the registration web page, passing the app key and car type in its query
 * string.
 */
package com.solvoza.driver.module.recruit;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.web.WebActivity;
import com.solvoza.driver.util.Navigate;

/**
 * 司机招募
 */

public class DriverCruitActivity extends BaseActivity {


    private Button bt_join;
    private Button bt_nocar_join;
    private View mBtJoin2;
    private View mBtJoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_recruit);
        bindView(getWindow().getDecorView());
    }

    /**
     * Dispatches by view id; any id other than the two join buttons falls through and does
     * nothing.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_join:
                // 注册月月司机
                Navigate.openDriverInfoEntryView(this);
                break;
            // The URL is built from AppConfig when the button is pressed, so the car type is
            // whatever AppConfig.getCarType() returns at click time.
            case R.id.bt_join2:
                // 注册月月司机
                WebActivity.actionStart(this, AppConfig.HOST + "/h5/driver/register.yueyue?appid=" + AppConfig.YUEYUE_APPKEY + "&type=" + AppConfig.getCarType(), "司机申请");
                break;

        }

    }

    private void bindView(View root) {
        bt_join = root.findViewById(R.id.bt_join);
        bt_nocar_join = root.findViewById(R.id.bt_join2);

        // The same two views are looked up again as plain Views, and the click listeners are
        // attached to these.
        mBtJoin = root.findViewById(R.id.bt_join);
        mBtJoin2 = root.findViewById(R.id.bt_join2);
        mBtJoin.setOnClickListener(view -> onClick(view));
        mBtJoin2.setOnClickListener(view -> onClick(view));
    }
}

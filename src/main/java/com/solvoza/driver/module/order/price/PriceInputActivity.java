/*
 * Screen where the driver either enters a fare for an order or confirms a cash payment.
 * actionStart packs the order UUID and an optional passenger into the Intent, and onCreate binds
 * the views, injects the presenter through Dagger, gives it the UUID and shows the passenger.
 * Typing in the price field switches between the two action buttons, and each button forwards to
 * PriceInputPresenter. The presenter answers through updateFareSuccess or cashSuccess, which post
 * EventBus events and close the screen. Back presses are ignored, so these callbacks are the only
 * exits shown here.
 */
package com.solvoza.driver.module.order.price;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.event.OrderEvent;
import com.solvoza.driver.module.order.price.dagger.DaggerPriceInputComponent;
import com.solvoza.driver.module.order.price.dagger.PriceInputModule;
import com.solvoza.driver.module.vo.PassengerVO;
import com.solvoza.driver.socket.SocketEvent;
import com.solvoza.driver.util.PointFilter;
import com.solvoza.driver.widget.ImageViewPlus;
import com.solvoza.driver.widget.dialog.TwoSelectorDialog;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.HeadView;

import java.io.Serializable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePalApplication;

public class PriceInputActivity extends BaseActivity implements PriceInputContract.View {

    private HeadView mHeadView;
    private ImageView mIvAvatar;
    private ImageViewPlus mIvPhone;
    private TextView mTvInfo;
    private EditText mEtPrice;
    private TextView mTvCheck;
    private TextView mTvReceivedCash;

    @Inject
    PriceInputPresenter mPresenter;

    PassengerVO mPassengerVO;

    /**
     * Entry point for this screen. The passenger extra is added only when it is non-null, so
     * onCreate must handle its absence.
     */
    public static void actionStart(Context context, String orderUuid, PassengerVO passengerVO) {
        Intent intent = new Intent(context, PriceInputActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        if (passengerVO != null) {
            intent.putExtra("PARAMS", passengerVO);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_input);

        View view = getWindow().getDecorView();
        // Views are bound before injection and before the setup below, because the listeners and
        // setters need non-null view fields.
        bindView(view);

        // Injection must finish before mPresenter is used a few statements later. The module
        // receives this activity as the contract View.
        DaggerPriceInputComponent.builder()
                .appComponent(getAppComponent())
                .priceInputModule(new PriceInputModule(this))
                .build()
                .inject(this);

        mHeadView.setLeftVisibility(false);
        mEtPrice.setFilters(new InputFilter[]{new PointFilter(1, 10000)});
        // The presenter keeps this UUID for both the fare request and the cash request. A missing
        // extra leaves it null.
        mPresenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));
        Serializable serializable = getIntent().getSerializableExtra("PARAMS");
        if (serializable != null) {
            mPassengerVO = (PassengerVO) serializable;
        }
        // This runs even when no passenger extra was sent, and showPassengerInfo returns early on
        // null.
        showPassengerInfo(mPassengerVO);
    }

    @Override
    public void onBackPressed() {
        // Back navigation does nothing, so the screen closes only through finish in the two
        // success callbacks.
        return;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Keeps the two actions mutually exclusive. Typing "25" enables the confirm button and
     * disables the cash button, and clearing the field reverses both.
     */
    public void onText(CharSequence s) {
        mTvCheck.setEnabled(s.length() > 0);
        mTvReceivedCash.setEnabled(!(s.length() > 0));
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone:
                // Without a passenger, an empty number is passed to PhoneUtils.skip.
                PhoneUtils.skip(LitePalApplication.getContext(), mPassengerVO == null ? "" : TypeUtils.getValue(mPassengerVO.mobile));
                break;
            case R.id.tv_check:
                // The text is only trimmed here. The presenter checks whether it is empty or
                // non-numeric.
                mPresenter.updateFare(mEtPrice.getEditableText().toString().trim());
                break;
            case R.id.tv_received_cash:
                // The cash request runs only on confirm. The dialog is dismissed on both cancel
                // and confirm.
                new TwoSelectorDialog(this, null, "确认已收到乘客支付的现金？")
                        .setCancelClickListener(Dialog::dismiss)
                        .setConfirmClickListener(dialog -> {
                            mPresenter.receiveCash();
                            dialog.dismiss();
                        })
                        .show();
                break;
        }
    }

    @Override
    public void showPassengerInfo(PassengerVO passengerVO) {
        if (passengerVO == null) {
            return;
        }

        if (!TextUtils.isEmpty(passengerVO.face)) {
            Glide.with(this)
                    .load(passengerVO.face)
                    .into(mIvAvatar);
        }
        String phone = passengerVO.getPassengerPhoneEnd();
        // Shows the phone suffix after a fixed prefix, or clears the text when the suffix is
        // empty.
        mTvInfo.setText(TextUtils.isEmpty(phone) ? "" : "尾号" + phone);
    }

    @Override
    public void updateFareSuccess(String orderUuid, double fare) {
        // Both success paths post the same SocketEvent. The fare path also posts an OrderEvent
        // with the order UUID and the parsed fare before closing.
        EventBus.getDefault().post(new SocketEvent(106, 3));
        EventBus.getDefault().post(new OrderEvent(1, orderUuid, fare));
        finish();
    }

    @Override
    public void cashSuccess() {
        EventBus.getDefault().post(new SocketEvent(106, 3));
        finish();
    }

    private void bindView(View view) {
        mHeadView = view.findViewById(R.id.head_view);
        mIvAvatar = view.findViewById(R.id.iv_avatar);
        mTvInfo = view.findViewById(R.id.tv_info);
        mIvPhone = view.findViewById(R.id.iv_phone);
        mEtPrice = view.findViewById(R.id.et_price);
        mTvCheck = view.findViewById(R.id.tv_check);
        mTvReceivedCash = view.findViewById(R.id.tv_received_cash);

        // All three clicks go through onClick, which chooses the action by view id.
        mIvPhone.setOnClickListener(v -> onClick(v));
        mTvCheck.setOnClickListener(v -> onClick(v));
        mTvReceivedCash.setOnClickListener(v -> onClick(v));
        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only afterTextChanged reacts, so the button states follow the final text of each
            // edit.
            @Override
            public void afterTextChanged(Editable s) {
                onText(s);
            }
        });
    }
}

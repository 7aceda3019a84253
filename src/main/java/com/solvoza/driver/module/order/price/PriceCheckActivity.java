/*
 * Shows the fare breakdown for one order and lets the driver add highway, parking and other fees
 * before confirming by sliding a SlideView. onCreate injects the presenter, reads the order UUID
 * and passenger from the intent, and posts a timer that confirms on its own if the driver has not
 * slid. The presenter pushes the base fare and cost items back through setDisplay, and every fee
 * edit re-sums base fare plus extras into the price label. The static mActivity, set by
 * actionStart, lets a timer-driven confirmation also close the order detail screen.
 */
package com.solvoza.driver.module.order.price;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.data.entity.OrderCostEntity;
import com.solvoza.driver.event.OrderEvent;
import com.solvoza.driver.module.order.detail.OrderDetailActivity;
import com.solvoza.driver.module.order.price.dagger.DaggerPriceCheckComponent;
import com.solvoza.driver.module.order.price.dagger.PriceCheckModule;
import com.solvoza.driver.module.vo.PassengerVO;
import com.solvoza.driver.module.web.WebActivity;
import com.solvoza.driver.socket.SocketEvent;
import com.solvoza.driver.util.PointFilter;
import com.solvoza.driver.widget.CircleImageView;
import com.solvoza.driver.widget.ImageViewPlus;
import com.solvoza.driver.widget.SlideView;
import com.solvoza.driver.widget.TextViewPlus;
import com.solvoza.driver.widget.dialog.TwoSelectorDialog;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.HeadView;
import com.cynemex.view.dialog.ExSweetAlertDialog;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePalApplication;

/**
 * 运价清单
 */
public class PriceCheckActivity extends BaseActivity implements PriceCheckContract.View {

    /**
     * Null until the component's inject call in onCreate, so every use of it in onCreate comes
     * after that call.
     */
    @Inject
    PriceCheckPresenter mPresenter;
    /**
     * Static, so it is set by actionStart and read by confirmFareSuccess to close the detail
     * screen. It is cleared when this activity is destroyed.
     */
    static OrderDetailActivity mActivity;

    private HeadView mHeadView;
    private CircleImageView mIvAvatar;
    private TextView mTvInfo;
    private ImageViewPlus mIvPhone;
    private TextView mTvPrice;
    private RecyclerView mRecyclerView;
    private TextViewPlus mTvRule;
    private TextView mTvError;
    private SlideView mSlideView;
    private EditText mEtHighspeed;
    private RelativeLayout mRlHighspeed;
    private EditText mEtParking;
    private RelativeLayout mRlParking;
    private EditText mEtOther;
    private RelativeLayout mRlOther;

    private PriceDetailAdapter mAdapter;

    /**
     * Created in onCreate; it carries only the auto-confirm runnable, which onDestroy removes.
     */
    private Handler handler;

    private PassengerVO mPassengerVO;

    /**
     * Set when the driver slides to confirm and cleared by resetBtnDisplay. It stops the timer
     * from sending a second confirmation and decides whether confirmFareSuccess also closes the
     * detail screen.
     */
    private boolean isConfirm = false;
    private String mOrderUuid;
    //费用
    private double totalFee;
    /**
     * Extra fees typed by the driver, each 0 while its field is empty. They are added to totalFee
     * for display and passed to confirmFare, where 0 is sent as null.
     */
    private double mHighSpeedFee;
    private double mParkingFee;
    private double mOtherFee;

    /**
     * Stores the caller in the static field before starting the activity, so a later confirmation
     * can close it. When passengerVO is null no extra is added, and onCreate then reads null back.
     */
    public static void actionStart(OrderDetailActivity activity, String orderUuid, PassengerVO passengerVO) {
        Intent intent = new Intent(activity, PriceCheckActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        if (passengerVO != null) {
            intent.putExtra("PARAMS", passengerVO);
        }
        mActivity = activity;
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_check);
        // Views must be found before anything below touches them, starting with mHeadView on the
        // next lines.
        bindView(getWindow().getDecorView());

        handler = new Handler();

        mHeadView.setLeftVisibility(false);
        // Injection has to come before setOrderUuid and before any other use of mPresenter.
        DaggerPriceCheckComponent.builder().appComponent(getAppComponent()).priceCheckModule(new PriceCheckModule(this)).build().inject(this);

        mOrderUuid = getIntent().getStringExtra("ORDER_UUID");
        mPresenter.setOrderUuid(mOrderUuid);

        initAdapter();

        mPassengerVO = (PassengerVO) getIntent().getSerializableExtra("PARAMS");
        // May be null when actionStart got no passenger; showPassengerInfo returns early in that
        // case.
        showPassengerInfo(mPassengerVO);

        initEditText();

        mSlideView.setOnSlideListener(onSlideListener);

        // The delay is 10 × 60 × 1000 = 600000 ms. The posted runnable checks isConfirm itself,
        // and onDestroy removes it if the screen closes first.
        handler.postDelayed(runnable, 10 * 60 * 1000L); // 10分钟后未确认则自动确认费用
    }

    private void initAdapter() {
        mAdapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * All three watchers share one pattern. Blank text after trimming counts as 0; otherwise the
     * text is parsed as a whole number, and the price label is recomputed from totalFee plus all
     * three current fees. Any field's edit therefore refreshes the total with the other two values
     * kept.
     */
    private void initEditText() {
        mEtHighspeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.toString().trim();
                if (s1.length() <= 0) {
                    mHighSpeedFee = 0;
                } else {
                    // Example: totalFee 35.5, highway text "12", parking and other empty gives
                    // 35.5 + 12 + 0 + 0 = 47.5, shown with one decimal and the currency suffix.
                    mHighSpeedFee = Integer.parseInt(s1);
                }
                double money = totalFee + mHighSpeedFee + mParkingFee + mOtherFee;
                mTvPrice.setText(String.format(Locale.CHINA, "%.01f", money) + "元");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtParking.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.toString().trim();
                if (s1.length() <= 0) {
                    mParkingFee = 0;
                } else {
                    // Same rule as the highway field; only mParkingFee changes, and the sum still
                    // uses the stored highway and other fees.
                    mParkingFee = Integer.parseInt(s1);
                }
                double money = totalFee + mHighSpeedFee + mParkingFee + mOtherFee;
                mTvPrice.setText(String.format(Locale.CHINA, "%.01f", money) + "元");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.toString().trim();
                if (s1.length() <= 0) {
                    mOtherFee = 0;
                } else {
                    // Same rule for the other-fee field.
                    mOtherFee = Integer.parseInt(s1);
                }

                double money = totalFee + mHighSpeedFee + mParkingFee + mOtherFee;
                mTvPrice.setText(String.format(Locale.CHINA, "%.01f", money) + "元");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // setFilters replaces any filters declared in the layout, such as a maximum length, with a
        // single PointFilter per field.
        mEtHighspeed.setFilters(new InputFilter[]{new PointFilter()});
        mEtParking.setFilters(new InputFilter[]{new PointFilter()});
        mEtOther.setFilters(new InputFilter[]{new PointFilter()});
    }

    /**
     * Registering here and unregistering in onPause limits onOrderEvent to the time the screen is
     * in front. The presenter's subscription follows the same window.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        mPresenter.subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        mPresenter.unsubscribe();
    }

    // 无论何时都不允许退出当前页面
    @Override
    public void onBackPressed() {

    }

    /**
     * Receives clicks from the views wired in bindView. The three row cases only change which row
     * is drawn as selected.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone:
                // With no passenger, an empty string is passed to PhoneUtils.skip instead of a
                // number.
                PhoneUtils.skip(LitePalApplication.getContext(), mPassengerVO == null ? "" : TypeUtils.getValue(mPassengerVO.mobile));
                break;
            case R.id.tv_rule:
                getRule();
                break;
            case R.id.tv_error:
                // Confirming dismisses the dialog and dials the contact_phone string resource;
                // cancelling only dismisses it.
                new TwoSelectorDialog(this, "若您或乘客对费用有异议,可协商后联系客服进行修改。", null, "取消", "联系客服")
                        .setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(ExSweetAlertDialog sDialog) {
                                if (sDialog != null) {
                                    sDialog.dismiss();
                                }
                                PhoneUtils.skip(LitePalApplication.getContext(), R.string.contact_phone);
                            }
                        })
                        .setCancelClickListener(sDialog -> {
                            if (sDialog != null) {
                                sDialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.rl_highspeed:
                setEditBack(true, false, false);
                break;
            case R.id.rl_parking:
                setEditBack(false, true, false);
                break;
            case R.id.rl_other:
                setEditBack(false, false, true);
                break;
            default:
                break;
        }

    }

    /**
     * The rule string from the presenter is joined to AppConfig.HOST and followed by orderUuid as
     * an &-appended parameter. When the rule is empty, a toast is shown and no web page opens.
     */
    private void getRule() {
        String rule = mPresenter.getPriceRule();
        String passengerUrl = AppConfig.HOST + rule + "&orderUuid=" + mOrderUuid;
        if (TextUtils.isEmpty(rule)) {
            toast("未获取到计价规则");
            return;
        }
        WebActivity.actionStart(this, passengerUrl, "计价规则");
    }

    /**
     * 显示乘客信息
     */
    @Override
    public void showPassengerInfo(PassengerVO passengerVO) {
        // On null the avatar and info text keep their layout state. The avatar loads only for a
        // non-empty face URL, and the info line is blank when no phone ending is available.
        if (passengerVO == null) return;
        if (!TextUtils.isEmpty(passengerVO.face)) {
            Glide.with(this).load(passengerVO.face).into(mIvAvatar);
        }
        String phone = passengerVO.getPassengerPhoneEnd();
        mTvInfo.setText(TextUtils.isEmpty(phone) ? "" : "尾号" + phone);
    }

    /**
     * 将价格清单的数据展示
     */
    @Override
    public void setDisplay(OrderCostEntity orderCostEntity) {
        // The base fare is stored so later fee edits sum against it. The total is then recomputed
        // with the extras already typed, so a refresh keeps the driver's entries in the label.
        totalFee = orderCostEntity.totalFare;
        double money = totalFee + mHighSpeedFee + mParkingFee + mOtherFee;
        mTvPrice.setText(String.format(Locale.CHINA, "%.01f", money) + "元");
        mAdapter.setAll(orderCostEntity.costItems);
    }

    @Override
    public void confirmFareSuccess() {
        // Posts a SocketEvent built from 106 and 3 for other EventBus subscribers before
        // finishing. After a slide isConfirm is true, so mActivity stays open in that case.
        EventBus.getDefault().post(new SocketEvent(106, 3));
        finish();
        // 仅在定时自动确认时关闭订单详情页
        if (!isConfirm && mActivity != null)
            mActivity.finish();
    }

    @Override
    public boolean isActive() {
        // Always reports false, whatever the activity's lifecycle state.
        return false;
    }

    /**
     * 重新初始化滑块的状态
     */
    @Override
    public void resetBtnDisplay() {
        // Clearing isConfirm lets a timer that has not fired yet confirm again, and makes a later
        // success close the detail screen too.
        isConfirm = false;
        mSlideView.resetView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent orderEvent) {
        // Only type 3007 reloads the fare items; other order events are ignored here.
        if (orderEvent.type == 3007) {
            mPresenter.reqFareItems();
        }
    }

    private SlideView.SlideListener onSlideListener = () -> {
        // Casting truncates toward zero and 0 becomes null. Example: highway 12, parking empty,
        // other 5 gives confirmFare(12, null, 5).
        mPresenter.confirmFare(mHighSpeedFee == 0 ? null : (int) mHighSpeedFee,
                mParkingFee == 0 ? null : (int) mParkingFee
                , mOtherFee == 0 ? null : (int) mOtherFee);

        // Set after the request is sent; from then on the timer's run skips its own confirmation.
        isConfirm = true;
    };

    /**
     * Highlights the touched field's row on finger down. It returns false so the EditText still
     * handles the touch and gains focus.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            switch (v.getId()) {
                case R.id.et_highspeed:
                    setEditBack(true, false, false);
                    break;
                case R.id.et_parking:
                    setEditBack(false, true, false);
                    break;
                case R.id.et_other:
                    setEditBack(false, false, true);
                    break;
            }
        return false;
    }

    /**
     * At every call site exactly one flag is true, so one row at most shows as selected.
     */
    private void setEditBack(boolean highspeed, boolean parking, boolean other) {
        mRlHighspeed.setSelected(highspeed);
        mRlParking.setSelected(parking);
        mRlOther.setSelected(other);
    }


    /**
     * Uses the fees as they stand when it fires. It does not set isConfirm, so a success from this
     * path also finishes the detail screen.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isConfirm) {
                mPresenter.confirmFare(mHighSpeedFee == 0 ? null : (int) mHighSpeedFee,
                        mParkingFee == 0 ? null : (int) mParkingFee
                        , mOtherFee == 0 ? null : (int) mOtherFee);
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback stops a pending auto-confirm once the screen is gone. Clearing
        // mActivity drops the static reference to the detail screen.
        handler.removeCallbacks(runnable);
        mActivity = null;
    }

    /**
     * The casts assume the view types in activity_price_check. Clicks are routed to onClick and
     * finger-down touches on the three fields to onTouch.
     */
    private void bindView(View rootView) {
        mHeadView = (HeadView) rootView.findViewById(R.id.head_view);
        mIvAvatar = (CircleImageView) rootView.findViewById(R.id.iv_avatar);
        mTvInfo = (TextView) rootView.findViewById(R.id.tv_info);
        mIvPhone = (ImageViewPlus) rootView.findViewById(R.id.iv_phone);
        mTvPrice = (TextView) rootView.findViewById(R.id.tv_price);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        mTvRule = (TextViewPlus) rootView.findViewById(R.id.tv_rule);
        mTvError = (TextView) rootView.findViewById(R.id.tv_error);
        mSlideView = (SlideView) rootView.findViewById(R.id.slide_view);
        mEtHighspeed = (EditText) rootView.findViewById(R.id.et_highspeed);
        mRlHighspeed = (RelativeLayout) rootView.findViewById(R.id.rl_highspeed);
        mEtParking = (EditText) rootView.findViewById(R.id.et_parking);
        mRlParking = (RelativeLayout) rootView.findViewById(R.id.rl_parking);
        mEtOther = (EditText) rootView.findViewById(R.id.et_other);
        mRlOther = (RelativeLayout) rootView.findViewById(R.id.rl_other);
        mIvPhone.setOnClickListener(v -> onClick(v));
        mTvRule.setOnClickListener(v -> onClick(v));
        mTvError.setOnClickListener(v -> onClick(v));
        mRlHighspeed.setOnClickListener(v -> onClick(v));
        mEtHighspeed.setOnClickListener(v -> onClick(v));
        mRlParking.setOnClickListener(v -> onClick(v));
        mRlOther.setOnClickListener(v -> onClick(v));
        mEtHighspeed.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return PriceCheckActivity.this.onTouch(v, event);
            }
        });
        mEtParking.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return PriceCheckActivity.this.onTouch(v, event);
            }
        });
        mEtOther.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return PriceCheckActivity.this.onTouch(v, event);
            }
        });
    }


}

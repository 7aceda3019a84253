/*
 * Drives the screen a driver sees while an order is in progress. An injected presenter loads the
 * order and calls back into the view methods. setDisplay turns the order's sub-status into the
 * title, the hint lines, the slide button text and a series of MapEvent posts on the EventBus that
 * steer the map and navigation. Sliding the button asks the presenter to move to the next status,
 * and a status other than 210, 220 or 300 hands off to the order detail screen. A destination
 * chosen on the change-address screen overrides the navigation target until the status changes.
 */
package com.solvoza.driver.module.order.ongoing;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.common.BaseFragment;
import com.solvoza.driver.event.MapEvent;
import com.solvoza.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.solvoza.driver.module.order.address.ChangeAddrActivity;
import com.solvoza.driver.module.order.detail.OrderDetailActivity;
import com.solvoza.driver.module.order.ongoing.dagger.DaggerOrderOngoingComponent;
import com.solvoza.driver.module.order.ongoing.dagger.OrderOngoingModule;
import com.solvoza.driver.module.order.price.PriceDetailActivity;
import com.solvoza.driver.module.vo.AddressVO;
import com.solvoza.driver.module.vo.OrderVO;
import com.solvoza.driver.socket.SocketPushContent;
import com.solvoza.driver.socket.SocketService;
import com.solvoza.driver.util.Navigate;
import com.solvoza.driver.util.ScreenUtil;
import com.solvoza.driver.util.SpeechUtil;
import com.solvoza.driver.widget.SlideView;
import com.solvoza.driver.widget.TextViewPlus;
import com.solvoza.driver.widget.dialog.ConfirmDialog;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.utils.SP;
import com.cynemex.view.HeadView;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the view side of the contract; the presenter gets this fragment through
 * OrderOngoingModule and pushes status, price, distance and dialog updates through the overridden
 * methods.
 */
public class OrderOngoingFragment extends BaseFragment implements OrderOngoingContract.View {

    /**
     * Field-injected in onAttach, so it is null before attach and every use here comes after it.
     */
    @Inject
    OrderOngoingPresenter mPresenter;

    /**
     * Preference store read for the driver_carType flag; a value of 0 hides the sub and top
     * layouts and the price text set by showOrderPrice, setTotalPrice and showWaitFare.
     */
    @Inject
    SP mSP;

    private SlideView mSlideView;
    private HeadView mHeadView;

    /**
     * Read from the arguments in onAttach and handed to the presenter; the detail and price
     * screens also receive it.
     */
    private String mOrderUuid;

    private TextViewPlus mTvTopStart;
    private TextView mTvTopMore;

    private TextViewPlus mTvNavigate;
    private TextViewPlus mTvPhone;

    private TextView mTvLeft;
    private TextView mTvRight;
    private TextView mTvPrice;

    /**
     * Traffic layer state toggled by the traffic icon; it starts on, so the first tap posts false.
     */
    private boolean mShowTraffic = true;
    private LinearLayout mLayoutSub;
    private LinearLayout mIcOrderTop;
    private View mDivider;
    private Button mTvEmulator;
    private TextView tv;
    private LinearLayout ll;

    /**
     * Last sub-status seen by setDisplay; it starts at 0, which matches no handled status, so the
     * first display always counts as a status change.
     */
    private int mPreviousStatus;

    /**
     * Destination picked through changeAddress; while set it wins over the status target for
     * mNaviTo and the top label, and setDisplay drops it when the sub-status changes.
     */
    private AddressVO mChangedAddr;
    /**
     * Target used by the navigate button and NAVI_NAVIGATE events; until setDisplay or
     * changeAddress sets it, skipToNavigate stops with a toast.
     */
    private LatLng mNaviTo;
    /**
     * Last value from setTotalPrice, passed to the price detail screen; 0 until the presenter
     * supplies one.
     */
    private double mTotalPrice;
    /**
     * Simulated-navigation flag toggled by the emulator button; starts off.
     */
    private boolean mEmulator;
    private View mIvTraffic;
    private View mIvLocation;
    /**
     * Shared by both reassign dialogs and never set back to null, so at most one such dialog is
     * shown per fragment instance.
     */
    private ConfirmDialog reassignDialog;

    /**
     * Stores the order id under ORDER_UUID, the key onAttach reads back; a fragment created any
     * other way has no arguments for onAttach to read.
     */
    public static OrderOngoingFragment newInstance(String orderUuid) {
        OrderOngoingFragment fragment = new OrderOngoingFragment();
        Bundle args = new Bundle();
        args.putString("ORDER_UUID", orderUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must run first because the following lines use mPresenter; the module receives
        // this fragment as the contract view.
        DaggerOrderOngoingComponent.builder()
                .appComponent(getAppComponent())
                .orderOngoingModule(new OrderOngoingModule(this))
                .build().inject(this);
        mOrderUuid = getArguments().getString("ORDER_UUID");

        // The uuid is set before onCreate so it is in place when the presenter starts.
        mPresenter.setOrderUuid(mOrderUuid);
        mPresenter.onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_ongoing, container, false);
        bindView(mView);
        // Completing a slide advances the order; setDisplay resets the slider when the new status
        // is shown.
        mSlideView.setOnSlideListener(() -> mPresenter.switchToNextStatus());
        mHeadView.setLeftVisibility(false);
        // The head view's right text opens the order detail screen for this order.
        mHeadView.getRightTextView().setOnClickListener(v -> OrderDetailActivity.start(getActivity(), mOrderUuid, 0));
        return mView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter is subscribed only while the
        // fragment is resumed.
        mPresenter.subscribe();
        // Clears any half-finished slide left from before the pause.
        resetBtnDisplay();
        //socket服务未运行时重新启动
        if (!ScreenUtil.isServiceWorked(getContext(), "com.solvoza.driver.socket.SocketService")) {
            SocketService.startService(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs only when ScreenUtil.isBackground reports the activity in the background; the
        // driver then hears the spoken warning and gets a notification that reopens
        // OrderOngoingActivity.
        if (ScreenUtil.isBackground(getActivity())) {
            String msg = "您现在在服务中，进入后台超过5分钟可能会导致里程计价不准确，请及时回到应用";
            SpeechUtil.speech(getActivity(), msg);

            Intent intent = new Intent(getActivity(), OrderOngoingActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across stops and
            // updates it rather than creating a new one.
            PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ID = getString(R.string.channel_id);

            Notification.Builder builder = null;

            // Android O and later require a channel id, so the builder takes one from the string
            // resource there; older versions use the constructor without a channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new Notification.Builder(getActivity(), CHANNEL_ID);
            } else {
                builder = new Notification.Builder(getActivity());
            }

            Notification notification = builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(msg)
                    .setContentText("进入应用")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent).build();
            // A fixed id means each new background stop replaces the previous notification instead
            // of stacking; auto-cancel removes it once tapped.
            notificationManager.notify(10002, notification);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the presenter lifecycle that onAttach began with onCreate.
        mPresenter.onDestory();
    }

    /**
     * Single dispatcher for every click listener set in bindView, keyed on view id; ids not listed
     * fall through with no effect.
     */
    private void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_traffic:
                // The flag flips before posting, so the event carries the new state for the map to
                // show or hide traffic.
                mShowTraffic = !mShowTraffic;
                EventBus.getDefault().post(new MapEvent(MapEvent.NAVI_TRAFFIC, mShowTraffic));
                break;
            case R.id.iv_location:
                EventBus.getDefault().post(new MapEvent(MapEvent.NAVI_LOCATE));
                break;
            case R.id.tv_top_start:   //修改目的地
                // Opens the address picker seeded with the presenter's current navigation
                // destination.
                ChangeAddrActivity.actionStart(getContext(), mPresenter.getNaviDest());
                break;

            case R.id.tv_navigate: //导航
                skipToNavigate();
                break;

            case R.id.tv_phone:   //电话
                PhoneUtils.skip(getContext(), mPresenter.getPassengerPhone());
                break;

            case R.id.tv_price:   //打开价格界面
                // Passes mTotalPrice, the latest value from setTotalPrice.
                PriceDetailActivity.actionStart(getContext(), mOrderUuid, true, mTotalPrice);
                break;

            case R.id.tv_emulator:  //模拟导航
                changeEmulator();
                break;
        }
    }


    @Override
    public void setDisplay(OrderVO orderVO) {
        String tv_topmore = "";
        String slideViewContent = "";
        String title = "";
        LatLng to = null;
        boolean isPriceVisible = false;
        boolean isLocationVisible = true;
        boolean isTvTopStartVisible = true;
        boolean isFlSubVisible = false;
        boolean useDest = false;

        // Without a sub-status no branch can be chosen, so the screen stays as it was after the
        // toast.
        if (orderVO.subStatus == null) {
            toast("订单状态异常");
            return;
        }

        String phone;
        // Uses the actualPasMob ending when that number is present, else the passenger phone
        // ending; an empty result leaves the suffix out of the hint.
        if (!TextUtils.isEmpty(orderVO.actualPasMob)) {
            phone = orderVO.getActualPasMobEnd();
        } else {
            phone = orderVO.getPassengerPhoneEnd();
        }

        switch (orderVO.subStatus) {
            case 300:
                if (mPresenter.driverType() == 2) {
                    if (TextUtils.isEmpty(phone)) {
                        tv_topmore = "去送乘客";
                    } else {
                        tv_topmore = "去送乘客 尾号" + phone;
                    }

                    slideViewContent = "到达目的地";
                    title = "行程中";
                }
                mHeadView.setTitle(title);
                to = orderVO.getDestLatLng();

                // In special mode the price label is shown and the presenter is asked for the
                // real-time fare.
                if (AppConfig.isSpecial()) {
                    isPriceVisible = true;
                    mPresenter.getRealtimeFare(mOrderUuid);
                }

                // typeTime 3 or 4 hides the navigate button, the top address and the sub layout;
                // the map branch after the switch checks the same values and cruises instead of
                // routing for this status.
                if (orderVO.typeTime == 3 || orderVO.typeTime == 4) {
                    isLocationVisible = false;
                    isFlSubVisible = false;
                    isTvTopStartVisible = false;
                } else {
                    isFlSubVisible = true;
                    isLocationVisible = true;
                }
                // carType 0 hides the sub and top layouts here; the visibility step after the
                // switch skips carType 0, so this GONE stays in place.
                if (mSP.getInt("driver_carType") == 0) {
                    mLayoutSub.setVisibility(View.GONE);
                    mIcOrderTop.setVisibility(View.GONE);
                } else {
                    mLayoutSub.setVisibility(View.VISIBLE);
                    mIcOrderTop.setVisibility(View.VISIBLE);
                }
                // Makes the top label show the destination address and marks it selected.
                useDest = true;
                break;
            case 210:  //去接乘客
                if (mPresenter.driverType() == 2) {
                    if (TextUtils.isEmpty(phone)) {
                        tv_topmore = "去接乘客";
                    } else {
                        tv_topmore = "去接乘客 尾号" + phone;
                    }
                    slideViewContent = "到达上车地点";
                    title = "去接乘客";
                }
                mHeadView.setTitle(title);
                // Heading to the pickup point: the origin is the target and the sub layout is
                // shown.
                to = orderVO.getOriginLatLng();
                isFlSubVisible = true;
                break;
            case 220:

                if (mPresenter.driverType() == 2) {
                    if (TextUtils.isEmpty(phone)) {
                        tv_topmore = "等待乘客";
                    } else {
                        tv_topmore = "等待乘客 尾号" + phone + " 上车";
                    }
                    slideViewContent = "乘客已上车";
                    title = "等待中";
                }
                mHeadView.setTitle(title);
                to = orderVO.getOriginLatLng();
                // Waiting at pickup shows the price label in special mode but, unlike status 300,
                // does not request the fare.
                if (AppConfig.isSpecial()) {
                    isPriceVisible = true;
                }

                if (orderVO.typeTime == 3 || orderVO.typeTime == 4) {
                    isFlSubVisible = false;
                } else {
                    isFlSubVisible = true;
                }
                break;
            default: //相当于done了
                // The activity closes without any view being updated, and mPreviousStatus keeps
                // its old value.
                OrderDetailActivity.start(getActivity(), mOrderUuid, 0);
                getActivity().finish();
                return;
        }

        //状态变化时清空修改过的目的地
        if (mPreviousStatus!=orderVO.subStatus)
            mChangedAddr = null;

        // Recorded after the comparison so the next call compares against this status; for example
        // 210 followed by 220 clears a changed address, while 220 repeated keeps it.
        mPreviousStatus=orderVO.subStatus;

        // A changed address overrides the status target; otherwise 300 navigates to the
        // destination and 210 or 220 to the origin.
        mNaviTo = mChangedAddr == null ? to : mChangedAddr.getLatLng();

        mTvTopStart.setSelected(useDest);
        // Label priority: the changed address, then the destination address when useDest is set
        // (status 300), then the origin address.
        mTvTopStart.setText(mChangedAddr != null ? mChangedAddr.getAddress() : useDest ? orderVO.destAddress : orderVO.originAddress);
        mTvTopMore.setText(tv_topmore);
        mTvPrice.setVisibility(isPriceVisible ? View.VISIBLE : View.GONE);
        mSlideView.setContent(slideViewContent);
        // The slider resets on every refresh so it is ready for the next status.
        resetBtnDisplay();
        mTvNavigate.setVisibility(isLocationVisible ? View.VISIBLE : View.GONE);
        mTvTopStart.setVisibility(isTvTopStartVisible ? View.VISIBLE : View.GONE);
        // For carType 0 the sub layout keeps whatever the status 300 branch or an earlier call
        // set.
        if (mSP.getInt("driver_carType") != 0) {
            mLayoutSub.setVisibility(isFlSubVisible ? View.VISIBLE : View.GONE);
        }

        // For typeTime 3 or 4 only status 210 routes to the pickup; 220 and 300 cruise at the
        // current position, with 220 still marking the origin.
        if (orderVO.typeTime == 3 || orderVO.typeTime == 4) {
            switch (orderVO.subStatus) {
                case 210:
                    mPresenter.setIsDepart(orderVO.subStatus==300);
                    EventBus.getDefault().post(new MapEvent(MapEvent.NAVI_ORDER, mPresenter.getCurrentLatLng(), orderVO.getOriginLatLng()));
                    EventBus.getDefault().post(new MapEvent(MapEvent.NAVI_NAVIGATE, mNaviTo));
                    EventBus.getDefault().post(new MapEvent(MapEvent.MAP_SHOW_ORIGIN, orderVO.getOriginLatLng()));
                    break;
                case 220:
                    EventBus.getDefault().post(new MapEvent(MapEvent.CRUISE, mPresenter.getCurrentLatLng()));
                    EventBus.getDefault().post(new MapEvent(MapEvent.MAP_SHOW_ORIGIN, orderVO.getOriginLatLng()));
                    break;
                case 300:
                    EventBus.getDefault().post(new MapEvent(MapEvent.CRUISE, mPresenter.getCurrentLatLng()));
                    break;
            }
        } else {
            // Other trips route from the current position to the origin for 210 and 220;
            // NAVI_NAVIGATE uses mNaviTo, so a changed address steers navigation while NAVI_ORDER
            // keeps the order's own point.
            switch (orderVO.subStatus) {
                case 210:
                case 220:
                    EventBus.getDefault().post(new MapEvent(MapEvent.NAVI_ORDER, mPresenter.getCurrentLatLng(), orderVO.getOriginLatLng()));
                    EventBus.getDefault().post(new MapEvent(MapEvent.NAVI_NAVIGATE, mNaviTo));
                    EventBus.getDefault().post(new MapEvent(MapEvent.MAP_SHOW_ORIGIN, orderVO.getOriginLatLng()));
                    break;
                default:
                    // Only status 300 reaches this branch; carType 0 without a destination address
                    // cruises, any other case routes to the destination and shows it on the map.
                    if (mSP.getInt("driver_carType") == 0 &&  orderVO.getDestAddress() == null) {//无目的地
                        EventBus.getDefault().post(new MapEvent(MapEvent.CRUISE, mPresenter.getCurrentLatLng()));
                    }else {
                        EventBus.getDefault().post(new MapEvent(MapEvent.NAVI_ORDER, mPresenter.getCurrentLatLng(), orderVO.getDestLatLng()));
                        EventBus.getDefault().post(new MapEvent(MapEvent.NAVI_NAVIGATE, mNaviTo));
                        EventBus.getDefault().post(new MapEvent(MapEvent.MAP_SHOW_DEST, orderVO.getDestLatLng()));
                    }
                    break;
            }
        }
    }

    @Override
    public void resetBtnDisplay() {
        mSlideView.resetView();
    }

    @Override
    public void arriveEnd(String uuid) {
        Navigate.openOrder(getContext(), uuid, true);
        getActivity().finish();
    }

    @Override
    public void showOrderPrice(double price) {
        if (mSP.getInt("driver_carType") == 0) {
            mTvPrice.setVisibility(View.GONE);
        } else {
            mTvPrice.setVisibility(View.VISIBLE);
            mTvPrice.setText(String.format("%.01f", price) + "元");
        }
    }

    @Override
    public void setNaviInfoDisplay(Integer l, Integer s) {
        String left;
        if (l == null) {
            left = getResources().getString(R.string.order_navi_distance_calculating);
        } else {
            // "0.##" drops trailing zeros: 1500 gives "1.5公里", 2000 gives "2公里" and 500 gives "0.5公里".
            DecimalFormat df = new DecimalFormat("0.##");
            left = df.format(l * 1.0 / 1000) + "公里";
        }
        mTvLeft.setText(left);

        String right;
        if (s == null) {
            right = getResources().getString(R.string.order_navi_time_calculating);
        } else {
            // Seconds go through getMinute, e.g. 150 gives 2 with a remainder of 30, which rounds
            // up to 3分钟.
            right = getMinute(s) + "分钟";
        }
        mTvRight.setText(right);
    }


    @Override
    public void changeAddress(AddressVO addressVO) {
        if (addressVO.getLatLng() == null) return;
        mChangedAddr = addressVO;
        mTvTopStart.setText(mChangedAddr.getAddress());

        mNaviTo = mChangedAddr.getLatLng();
        EventBus.getDefault().post(new MapEvent(MapEvent.NAVI_NAVIGATE, mNaviTo));
    }


    private void skipToNavigate() {
        // Both ends are required; a missing position or target stops with a toast before route
        // calculation opens.
        LatLng from = mPresenter.getCurrentLatLng();

        if (from == null) {
            toast("未获取到您当前的坐标");
            return;
        }
        if (mNaviTo == null) {
            toast("未获取到导航目的地坐标");
            return;
        }

        SingleRouteCalculateActivity.actionStart(getContext(), from, mNaviTo);

    }


    @Override
    public void setTotalPrice(double totalPrice) {
        this.mTotalPrice = totalPrice;
        if (mSP.getInt("driver_carType") == 0) {
            mTvPrice.setVisibility(View.GONE);
        } else {
            mTvPrice.setVisibility(View.VISIBLE);
            mTvPrice.setText(String.format("%.01f", totalPrice) + "元");
        }
    }

    private void showEmulatorBtn() {
        mTvEmulator.setVisibility(View.VISIBLE);
    }

    private void hideEmulatorBtn() {
        mTvEmulator.setVisibility(View.GONE);
    }

    /**
     * Flips the simulated-navigation flag, tells the map, and switches the button label between
     * the open and close strings to match the new state.
     */
    private void changeEmulator() {
        mEmulator = !mEmulator;
        EventBus.getDefault().post(new MapEvent(MapEvent.NAVI_EMULATOR, mEmulator));
        int res = mEmulator ? R.string.navi_emulator_close : R.string.navi_emulator_open;
        mTvEmulator.setText(res);
    }

    @Override
    public void showMileage(double mileage) {
        tv.setVisibility(View.VISIBLE);
        tv.setText("行驶里程：" + mileage + "公里");
    }

    @Override
    public void showWaitFare(double waitFare) {
        // Same one-decimal format and carType rule as showOrderPrice.
        if (mSP.getInt("driver_carType") == 0) {
            mTvPrice.setVisibility(View.GONE);
        } else {
            mTvPrice.setVisibility(View.VISIBLE);
            mTvPrice.setText(String.format("%.01f", waitFare) + "元");
        }
    }

    @Override
    public void showReassignDialog(SocketPushContent content) {
        if (reassignDialog == null) {
            reassignDialog = new ConfirmDialog(getActivity(), content.data.title, content.data.content, "确认");
            reassignDialog.setConfirmClickListener(confirmDialog -> {
                confirmDialog.dismiss();
                getActivity().finish();
            });
            reassignDialog.show();
        }
    }

    @Override
    public void showReassignedDialog(String msg) {
        if (reassignDialog == null) {
            reassignDialog = new ConfirmDialog(getActivity(), msg, null, "确认");
            reassignDialog.setConfirmClickListener(confirmDialog -> {
                confirmDialog.dismiss();
                getActivity().finish();
            });
            reassignDialog.show();
        }
    }
    /**
     * Rounds seconds to whole minutes, half up: 29 gives 0, 89 gives 1, 90 gives 2.
     */
    private int getMinute(int second) {
        int res = second / 60;
        return second % 60 < 30 ? res : (res + 1);
    }

    /**
     * Finds each view in the inflated layout and routes every clickable one through onClick; the
     * casts throw if a view's type in the layout changes.
     */
    private void bindView(View v) {
        mSlideView = (SlideView) v.findViewById(R.id.slide_view);

        mHeadView = (HeadView) v.findViewById(R.id.head_view);

        mTvTopStart = (TextViewPlus) v.findViewById(R.id.tv_top_start);
        mTvTopMore = (TextView) v.findViewById(R.id.tv_top_more);

        mTvNavigate = (TextViewPlus) v.findViewById(R.id.tv_navigate);
        mTvPhone = (TextViewPlus) v.findViewById(R.id.tv_phone);

        mTvLeft = (TextView) v.findViewById(R.id.tv_left);
        mTvRight = (TextView) v.findViewById(R.id.tv_right);
        mLayoutSub = (LinearLayout) v.findViewById(R.id.layout_sub);
        mIcOrderTop = (LinearLayout) v.findViewById(R.id.ic_order_top);
        mDivider = v.findViewById(R.id.divider);

        mTvPrice = (TextView) v.findViewById(R.id.tv_price);
        mTvEmulator = (Button) v.findViewById(R.id.tv_emulator);
        tv = (TextView) v.findViewById(R.id.tv);
        ll = (LinearLayout) v.findViewById(R.id.ll);

        mIvTraffic = v.findViewById(R.id.iv_traffic);
        mIvLocation = v.findViewById(R.id.iv_location);


        mTvNavigate.setOnClickListener(e -> onClick(e));
        mTvPhone.setOnClickListener(e -> onClick(e));

        mIvTraffic.setOnClickListener(e -> onClick(e));
        mIvLocation.setOnClickListener(e -> onClick(e));

        mTvTopStart.setOnClickListener(e -> onClick(e));
        mTvPrice.setOnClickListener(e -> onClick(e));
        mTvEmulator.setOnClickListener(e -> onClick(e));
    }

}
